/*
 * Connects an OrderDetailsActivity to the views of its layout. The constructor looks up each view
 * by id, stores it in the matching activity field, and attaches click handlers that forward to the
 * activity's onClick or back method. unbind reverses all of this exactly once, using the target
 * field as the bound-or-cleared flag. The constructor has to run before the activity reads any
 * bound field, and after unbind those fields are null again.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private OrderDetailsActivity target;

  private View view7f0903cc;

  private View view7f0903dc;

  /**
   * Holds the back view, which is bound only for its click and has no activity field, so this
   * reference is the only way unbind can reach it.
   */
  private View view7f0902fd;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the window's decor view, so a view with any id anywhere in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and the quoted text
    // names the field in that error, so a layout missing one of these views fails here instead of
    // leaving a null field.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.orderSnTv = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'orderSnTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'serviceTimeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.servicePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'servicePriceTv'", TextView.class);
    target.serviceNumTv = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'serviceNumTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceTv'", TextView.class);
    // The cancel view fills cancelTv and also sends clicks to onClick; it is kept in view7f0903cc
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
    view7f0903cc = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm shares onClick with cancel, so the handler must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.tv_confirm, "field 'confirmTv'", TextView.class);
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'bottomRl'", RelativeLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeTv'", TextView.class);
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'contactNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'userPhoneTv'", TextView.class);
    // Bound only to a method, so no activity field is set for this view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.statusTv = null;
    target.imageView = null;
    target.userNameTv = null;
    target.priceTv = null;
    target.orderSnTv = null;
    target.addressTv = null;
    target.serviceTimeTv = null;
    target.descTv = null;
    target.servicePriceTv = null;
    target.serviceNumTv = null;
    target.totalPriceTv = null;
    target.cancelTv = null;
    target.confirmTv = null;
    target.bottomRl = null;
    target.endTimeTv = null;
    target.contactNameTv = null;
    target.userPhoneTv = null;

    // Each anonymous listener captures the activity, so removing them stops these three views from
    // keeping it reachable.
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
