/*
 * Connects WorkFragment's annotated fields to the views under a given root and routes their clicks
 * to the fragment's methods, then undoes both in unbind. The constructor looks each view up by id
 * and stores it on the fragment. For each clickable view it also keeps its own reference, so
 * unbind can remove the listener after the fragment's fields are cleared.
 */
package com.example.juxianapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private WorkFragment target;

  /**
   * These views are kept only so their click listeners can be cleared in unbind; view7f090319
   * holds rl_search, which has no fragment field.
   */
  private View view7f090407;

  private View view7f090408;

  private View view7f0903fb;

  private View view7f090429;

  private View view7f090319;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from source or the view is not of the stated
    // type; the string names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'nearTv' and method 'onClick'");
    target.nearTv = Utils.castView(view, R.id.tv_near, "field 'nearTv'", TextView.class);
    view7f090407 = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_near and tv_new both call onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'newTv' and method 'onClick'");
    target.newTv = Utils.castView(view, R.id.tv_new, "field 'newTv'", TextView.class);
    view7f090408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'locationTv' and method 'location'");
    target.locationTv = Utils.castView(view, R.id.tv_location, "field 'locationTv'", TextView.class);
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'scanTv' and method 'scan'");
    target.scanTv = Utils.castView(view, R.id.tv_scan, "field 'scanTv'", TextView.class);
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    // rl_search is looked up only to attach the search click; no field receives it.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'search'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.nearTv = null;
    target.newTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.locationTv = null;
    target.scanTv = null;

    // Detaching the listeners means the views no longer reach the fragment through them.
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090408.setOnClickListener(null);
    view7f090408 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
