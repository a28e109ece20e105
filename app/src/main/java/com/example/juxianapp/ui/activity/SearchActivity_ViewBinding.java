/*
 * Connects a SearchActivity to its inflated layout. It looks up two RecyclerViews, a city TextView
 * and an EditText by id and stores them in the activity's fields. It then sets debounced click
 * listeners so taps on three views call the activity's search, deleteHistory and back methods. The
 * three clicked views are kept in fields so that unbind can detach their listeners later. unbind
 * clears everything the constructor set and is meant to run once per binding.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f0802b4;

  private View view7f0802b2;

  private View view7f0800b4;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type, so a layout change that drops one of these ids breaks binding at once.
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.recyclerViewRec = Utils.findRequiredViewAsType(source, R.id.recycler_view_rec, "field 'recyclerViewRec'", RecyclerView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    // The view is kept in a field only so that unbind can remove this listener later.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    view7f0802b4 = view;
    // DebouncingOnClickListener drops quick repeat taps, so one burst of taps runs target.search
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'deleteHistory'");
    view7f0802b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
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
    SearchActivity target = this.target;
    // A null target means unbind has already run; a second call throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHistory = null;
    target.recyclerViewRec = null;
    target.cityTv = null;
    target.editText = null;

    // Removing each listener drops the anonymous class's hold on the activity, which the listener
    // captured as a final variable.
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
  }
}
