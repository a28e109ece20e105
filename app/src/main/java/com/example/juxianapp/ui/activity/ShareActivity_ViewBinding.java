/*
 * Binds ShareActivity's five view fields and four click handlers to its layout. The constructor
 * resolves each id under the source view, stores the field views on the activity and keeps the
 * click views here, and unbind clears both. Each click view calls exactly one activity method:
 * copyCode, savePhoto, share or back.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view7f090198;

  private View view7f090427;

  private View view7f0903f9;

  private View view7f0902fd;

  /**
   * Resolves ids from the window's decor view, which holds the layout only after the activity has
   * set its content.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with the quoted field name in the message, if iv_head is absent or is not an
    // ImageView; the other lookups behave the same way.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCodeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTv'", TextView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'copyCode'");
    view7f090198 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // been posted back on the main thread, so a quick double tap runs copyCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sava_photo, "method 'savePhoto'");
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'share'");
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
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
    ShareActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.qrCodeIv = null;
    target.nameTv = null;
    target.codeTv = null;
    target.contentRl = null;

    // Removing the listeners drops the references to the activity that these views hold through
    // them.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
