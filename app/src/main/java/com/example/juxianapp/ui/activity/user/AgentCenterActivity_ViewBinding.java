/*
 * Binds AgentCenterActivity's eight view fields to layout views by id and connects the back view
 * to its back method. unbind reverses both steps, nulling the fields and removing the listener so
 * the views no longer keep the activity alive.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class AgentCenterActivity_ViewBinding implements Unbinder {
  private AgentCenterActivity target;

  /**
   * The only clickable view, kept so unbind can clear its listener.
   */
  private View backView;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public AgentCenterActivity_ViewBinding(AgentCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentCenterActivity_ViewBinding(final AgentCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type, so the layout
    // must contain all eight views.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'orderMoneyTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'orderNumTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.orderTodayTv = Utils.findRequiredViewAsType(source, R.id.tv_order_today, "field 'orderTodayTv'", TextView.class);
    target.orderYesterdayTv = Utils.findRequiredViewAsType(source, R.id.tv_order_yesterday, "field 'orderYesterdayTv'", TextView.class);
    target.moneyYesterdayTv = Utils.findRequiredViewAsType(source, R.id.tv_money_yesterday, "field 'moneyYesterdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AgentCenterActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.orderMoneyTv = null;
    target.orderNumTv = null;
    target.moneyTv = null;
    target.orderTodayTv = null;
    target.orderYesterdayTv = null;
    target.moneyYesterdayTv = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
