/*
 * Assigns VideoActivity's player view from the layout and routes clicks on the back view to back.
 * unbind clears the field and the listener, and it throws if called a second time.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.juxianapp.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view7f0902fd;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Lookups start from the decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if jzVideo is missing or is not a JzvdStd.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzVideo, "field 'jzvdStd'", JzvdStd.class);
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
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;

    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
