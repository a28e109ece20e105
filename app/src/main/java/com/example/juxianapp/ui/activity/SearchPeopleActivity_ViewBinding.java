/*
 * Connects a SearchPeopleActivity to its layout. The constructor assigns the refresh layout, list,
 * title TextView and no-result container to the activity's fields. It also sets a debounced click
 * listener on the back view that calls back. unbind nulls those fields and removes the listener,
 * and it may run only once.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchPeopleActivity_ViewBinding implements Unbinder {
  private SearchPeopleActivity target;

  private View view7f0800b4;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set first.
   */
  public SearchPeopleActivity_ViewBinding(SearchPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPeopleActivity_ViewBinding(final SearchPeopleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'noResultLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    // The view is kept in a field so that unbind can clear its listener.
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SearchPeopleActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.noResultLl = null;

    // Clearing the listener drops its captured reference to the activity.
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
  }
}
