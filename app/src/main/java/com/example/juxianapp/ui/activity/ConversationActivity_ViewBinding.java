/*
 * Wires ConversationActivity's views for ButterKnife: it binds the title text and makes the tip
 * button call shang() and the back row call back(), and unbind() clears those references and
 * listeners.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View btnShangView;

  private View rlBackView;

  /**
   * Roots the lookups at the window's decor view, so the layout must already be set.
   */
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    View view;
    // The same local is reused for each clickable view; its fields keep the views so unbind() can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_shang, "method 'shang'");
    btnShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shang();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind() throws; target is nulled first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    btnShangView.setOnClickListener(null);
    btnShangView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
