/*
 * Connects VideoDetailsActivity's four view fields and three click views to its layout. Two of the
 * click views, ll_play and tv_confirm, both call play, and rl_back calls back. The constructor
 * does all lookups and wiring, and unbind undoes them once, throwing on a repeat call.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  private View view7f0901a5;

  private View view7f0903dc;

  private View view7f0902fd;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // The decor view is the lookup root, so this must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'play'");
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    // tv_confirm gets its own listener and its own field, so unbind can detach both views that
    // call play.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'play'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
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
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.webView = null;
    target.titleTv = null;
    target.numTv = null;

    // Clearing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
