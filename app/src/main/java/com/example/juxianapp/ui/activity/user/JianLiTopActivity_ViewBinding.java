/*
 * Binds JianLiTopActivity's recyclerView field and routes the rl_back click to back through a
 * debounced listener; unbind reverses both and may be called only once.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class JianLiTopActivity_ViewBinding implements Unbinder {
  private JianLiTopActivity target;

  private View backView;

  @UiThread
  public JianLiTopActivity_ViewBinding(JianLiTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JianLiTopActivity_ViewBinding(final JianLiTopActivity target, View source) {
    this.target = target;

    View view;
    // Throws if recycler_view is missing or is not a RecyclerView, so a layout mismatch fails at
    // bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
    JianLiTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // backView is kept only so its listener can be cleared here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
