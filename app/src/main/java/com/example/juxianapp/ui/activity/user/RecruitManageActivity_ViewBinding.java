/*
 * Binds a RecruitManageActivity's refresh layout and list fields from its window, and sends clicks
 * on the back view to back. unbind reverses the binding, and only once.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecruitManageActivity_ViewBinding implements Unbinder {
  private RecruitManageActivity target;

  private View view7f0902fd;

  @UiThread
  public RecruitManageActivity_ViewBinding(RecruitManageActivity target) {
    // Uses the decor view as the search root, so any id in the activity's window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitManageActivity_ViewBinding(final RecruitManageActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back view has no activity field. It is kept only so unbind can detach its listener.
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
    RecruitManageActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // The listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
