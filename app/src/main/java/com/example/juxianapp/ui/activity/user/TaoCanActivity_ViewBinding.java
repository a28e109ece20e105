/*
 * Connects a TaoCanActivity to its layout. The constructor looks up the list and two text views
 * and stores them in the activity's fields. It then attaches click listeners that forward taps on
 * the pay-way row, the pay button and the back row to the activity's methods. The three clicked
 * views are kept in fields so that unbind can later detach their listeners and drop every
 * reference, after which the binding cannot be used again.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class TaoCanActivity_ViewBinding implements Unbinder {
  private TaoCanActivity target;

  private View view7f09031b;

  private View view7f090414;

  private View view7f0902fd;

  @UiThread
  public TaoCanActivity_ViewBinding(TaoCanActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoCanActivity_ViewBinding(final TaoCanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or its view is of
    // another class, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'payWayTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_payway, "method 'selectPayway'");
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectPayway();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoCanActivity target = this.target;
    // A second unbind is refused with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.payWayTv = null;
    target.descTv = null;

    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
