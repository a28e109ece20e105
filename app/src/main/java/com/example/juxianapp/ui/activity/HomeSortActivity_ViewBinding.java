/*
 * Wires HomeSortActivity's views and click handlers, and undoes that wiring on unbind. The
 * constructor looks up each view under the given root, stores it in the activity's fields and
 * installs debouncing listeners that forward to onClick, scan and back. unbind clears those fields
 * and listeners again. The activity's bound fields are only usable between construction and
 * unbind, and unbind may run only once.
 */
package com.example.juxianapp.ui.activity;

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

public class HomeSortActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeSortActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View recTvView;

  private View newTvView;

  private View nearTvView;

  private View scanTvView;

  /**
   * The back view has no activity field, so this is the only reference to it.
   */
  private View backView;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is searched.
   */
  @UiThread
  public HomeSortActivity_ViewBinding(HomeSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing or has the wrong type throws, and the quoted field and method
   * text is put in the message.
   */
  @UiThread
  public HomeSortActivity_ViewBinding(final HomeSortActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The three sort tabs share the activity's onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_rec, "field 'recTv' and method 'onClick'");
    target.recTv = Utils.castView(view, R.id.tv_rec, "field 'recTv'", TextView.class);
    recTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'newTv' and method 'onClick'");
    target.newTv = Utils.castView(view, R.id.tv_new, "field 'newTv'", TextView.class);
    newTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'nearTv' and method 'onClick'");
    target.nearTv = Utils.castView(view, R.id.tv_near, "field 'nearTv'", TextView.class);
    nearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'scanTv' and method 'scan'");
    target.scanTv = Utils.castView(view, R.id.tv_scan, "field 'scanTv'", TextView.class);
    scanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    // The back button gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears the target first, so a second call throws instead of touching released views, and then
   * nulls each bound field and removes each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.recTv = null;
    target.newTv = null;
    target.nearTv = null;
    target.scanTv = null;

    recTvView.setOnClickListener(null);
    recTvView = null;
    newTvView.setOnClickListener(null);
    newTvView = null;
    nearTvView.setOnClickListener(null);
    nearTvView = null;
    scanTvView.setOnClickListener(null);
    scanTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
