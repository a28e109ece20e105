/*
 * Wires HomeVideoActivity's views and two click handlers, and undoes them on unbind. The
 * constructor finds each view under the given root and stores it in the activity's fields. It also
 * points the filter label at scan and the back view at back through debouncing listeners. unbind
 * clears both again and may only run once.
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

public class HomeVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeVideoActivity target;

  private View scanTvView;

  /**
   * The only reference to the back view, which has no activity field; it is kept so unbind can
   * remove its listener.
   */
  private View backView;

  @UiThread
  public HomeVideoActivity_ViewBinding(HomeVideoActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeVideoActivity_ViewBinding(final HomeVideoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws with the quoted text in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'scanTv' and method 'scan'");
    target.scanTv = Utils.castView(view, R.id.tv_scan, "field 'scanTv'", TextView.class);
    scanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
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
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second call throws at once.
    HomeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.scanTv = null;

    scanTvView.setOnClickListener(null);
    scanTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
