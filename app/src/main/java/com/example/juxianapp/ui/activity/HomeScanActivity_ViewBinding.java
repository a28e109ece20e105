/*
 * Connects HomeScanActivity's two RecyclerViews to its fields and its confirm and back views to
 * their methods; ButterKnife.bind(this) in initView builds it with the window's decor view. unbind
 * clears the fields and listeners and may run only once.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class HomeScanActivity_ViewBinding implements Unbinder {
  private HomeScanActivity target;

  private View view7f0903dc;

  private View view7f0902fd;

  public HomeScanActivity_ViewBinding(HomeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws through findRequiredView if either list or either clickable id is absent from the
   * layout under source.
   */
  public HomeScanActivity_ViewBinding(final HomeScanActivity target, View source) {
    this.target = target;

    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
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
    HomeScanActivity target = this.target;
    // A second unbind throws here, before it could call setOnClickListener on views already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;

    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
