/*
 * Connects IdentCompanyActivity's annotated fields and click methods to its layout and disconnects
 * them on unbind. Each required id is looked up under the source view: the image view feeds both
 * the imageView field and selectImage, the confirm view calls confirm, and the back row calls
 * back. Every listener is debounced, dropping a repeat tap until the main thread has handled the
 * first.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class IdentCompanyActivity_ViewBinding implements Unbinder {
  private IdentCompanyActivity target;

  private View imageClickView;

  private View confirmView;

  private View backView;

  @UiThread
  public IdentCompanyActivity_ViewBinding(IdentCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentCompanyActivity_ViewBinding(final IdentCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'codeEdit'", EditText.class);
    // The description text ends up in the exception raised when the id is absent, naming both
    // members that depend on it.
    view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'selectImage'");
    target.imageView = Utils.castView(view, R.id.image_view, "field 'imageView'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    target.imageTv = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'imageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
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
    IdentCompanyActivity target = this.target;
    // Guards against a second unbind: target is cleared straight after, so repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.codeEdit = null;
    target.imageView = null;
    target.imageTv = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
