/*
 * Connects MainShanChangActivity to its layout. It finds the recycler view by id and installs
 * debounced listeners that call confirm and back. unbind may run once: it clears the recycler view
 * field and detaches the two listeners.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class MainShanChangActivity_ViewBinding implements Unbinder {
  private MainShanChangActivity target;

  private View view7f0903dc;

  private View view7f0902fd;

  /**
   * Searches the whole window decor view for the bound ids.
   */
  public MainShanChangActivity_ViewBinding(MainShanChangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainShanChangActivity_ViewBinding(final MainShanChangActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws, naming the method, if the confirm view is missing. The view is then
    // kept so that unbind can remove its listener.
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
    MainShanChangActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
