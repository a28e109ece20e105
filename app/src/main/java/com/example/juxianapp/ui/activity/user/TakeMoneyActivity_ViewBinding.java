/*
 * Binds a TakeMoneyActivity to its layout: the constructor fills the activity's ten annotated view
 * fields from a root view and wires four clickable views to all, confirm, takeMoneyWay and back
 * through debouncing listeners. Those four views are kept here so unbind can remove their
 * listeners, then unbind nulls every field it set on the activity. Unbinding twice throws.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class TakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which marks the binding as spent.
   */
  private TakeMoneyActivity target;

  private View tvAllView;

  private View tvConfirmView;

  private View rlTakeMoneyWayView;

  private View rlBackView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first.
   */
  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeMoneyActivity_ViewBinding(final TakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view has a different type, naming the field in
    // the message; this fills every field the activity reads, including ones it only toggles.
    target.takeMoneyWayTv = Utils.findRequiredViewAsType(source, R.id.tv_take_money_way, "field 'takeMoneyWayTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'moneyEdit'", EditText.class);
    target.bankLl = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'bankLl'", LinearLayout.class);
    target.alipayLl = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'alipayLl'", LinearLayout.class);
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'realNameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'phoneEdit'", EditText.class);
    target.bankNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'bankNameEdit'", EditText.class);
    target.bankCardEdit = Utils.findRequiredViewAsType(source, R.id.edit_bank_card, "field 'bankCardEdit'", EditText.class);
    target.alipayAccountEdit = Utils.findRequiredViewAsType(source, R.id.edit_alipay_account, "field 'alipayAccountEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'all'");
    tvAllView = view;
    // The debouncing listener ignores a click that comes before the previous accepted one has been
    // handled, so a double tap on confirm sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target methods take no argument, so the clicked view is discarded.
        target.all();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_money_way, "method 'takeMoneyWay'");
    rlTakeMoneyWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeMoneyWay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TakeMoneyActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even if the activity object
    // is still referenced.
    target.takeMoneyWayTv = null;
    target.moneyTv = null;
    target.moneyEdit = null;
    target.bankLl = null;
    target.alipayLl = null;
    target.realNameEdit = null;
    target.phoneEdit = null;
    target.bankNameEdit = null;
    target.bankCardEdit = null;
    target.alipayAccountEdit = null;

    // Listeners are removed before the fields are cleared, so the views stop calling back into the
    // activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlTakeMoneyWayView.setOnClickListener(null);
    rlTakeMoneyWayView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
