/*
 * Binds a VipActivity to its layout. It looks up the two lists, the avatar image, the name view
 * and the plan description view into the activity's fields. It routes taps on the use-info text,
 * the open button and the back row to useInfo, openVip and back. unbind reverses all of this and
 * may run only once.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View view7f090448;

  private View view7f09040d;

  private View view7f0902fd;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Resolves ids against the window's decor view, so views anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, with the quoted field name in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.vipDescTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'vipDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_info, "method 'useInfo'");
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.useInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'openVip'");
    view7f09040d = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, which limits rapid double taps on open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openVip();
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
    VipActivity target = this.target;
    // Throws if unbind was already called; otherwise the target is cleared first so that the views
    // below can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewBottom = null;
    target.headIv = null;
    target.nameTv = null;
    target.vipDescTv = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // click classes.
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
