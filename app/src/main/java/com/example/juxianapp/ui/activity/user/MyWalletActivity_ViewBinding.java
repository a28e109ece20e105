/*
 * Connects MyWalletActivity's four balance and income text fields to views found by id. Clicks on
 * the record, take-money and back views go through debouncing listeners to the activity's record,
 * takeMoney and back methods. The clickable views are held in fields so that unbind can detach
 * their listeners, and unbind also clears the text fields. Construction must come first, and
 * unbind may run only once.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View tvRecord;

  private View tvTakeMoney;

  private View rlBack;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes this throw, naming the field in the
    // message.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.yesterdayIncomeTv = Utils.findRequiredViewAsType(source, R.id.tv_income_yesterday, "field 'yesterdayIncomeTv'", TextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'incomeTv'", TextView.class);
    target.takeMoneyNumTv = Utils.findRequiredViewAsType(source, R.id.tv_take_money_num, "field 'takeMoneyNumTv'", TextView.class);
    // None of these three handlers receive the clicked view, because each view has its own method.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'record'");
    tvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_money, "method 'takeMoney'");
    tvTakeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.yesterdayIncomeTv = null;
    target.incomeTv = null;
    target.takeMoneyNumTv = null;

    // Removing the listeners releases their captured reference to the activity.
    tvRecord.setOnClickListener(null);
    tvRecord = null;
    tvTakeMoney.setOnClickListener(null);
    tvTakeMoney = null;
    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
