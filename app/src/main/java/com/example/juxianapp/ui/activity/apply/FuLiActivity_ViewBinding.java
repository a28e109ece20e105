/*
 * Binds FuLiActivity's recycler view and text field by id. Debounced listeners route taps on the
 * confirm and back views to the activity's confirm and back methods. unbind is allowed once: it
 * nulls those fields and removes both click listeners, so the views no longer call into the
 * activity.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class FuLiActivity_ViewBinding implements Unbinder {
  private FuLiActivity target;

  private View view7f0903dc;

  private View view7f0902fd;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public FuLiActivity_ViewBinding(FuLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuLiActivity_ViewBinding(final FuLiActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is absent or the view is not of the given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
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
    FuLiActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;

    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
