/*
 * Connects RegisterActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each view by id, stores it on the activity where a field exists, and
 * attaches a click listener that forwards to the matching handler method. It also keeps its own
 * reference to each clickable view, so unbind can detach every listener and null out every field.
 * After unbind the binding cannot be used again.
 */
package com.example.juxianapp.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * Held only so unbind can remove their listeners; the register, agreement and back views have no
   * field on the activity.
   */
  private View checkView;
  private View eyesView;
  private View eyes2View;
  private View registerView;
  private View xieyiView;
  private View backView;

  /**
   * The single-argument form searches the activity's whole window, starting at its decor view.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'phoneEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEdit'", EditText.class);
    target.passwordEdit2 = Utils.findRequiredViewAsType(source, R.id.edit_password2, "field 'passwordEdit2'", EditText.class);
    target.shareCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_share_code, "field 'shareCodeEdit'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'checkIv' and method 'check'");
    target.checkIv = Utils.castView(view, R.id.iv_check, "field 'checkIv'", ImageView.class);
    checkView = view;
    // The debouncing listener drops extra clicks that land before the current click has been
    // handled, so rapid taps don't run a handler twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'eyesIv' and method 'eyes'");
    target.eyesIv = Utils.castView(view, R.id.iv_eyes, "field 'eyesIv'", ImageView.class);
    eyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eyes();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes2, "field 'eyesIv2' and method 'eyes2'");
    target.eyesIv2 = Utils.castView(view, R.id.iv_eyes2, "field 'eyesIv2'", ImageView.class);
    eyes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eyes2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_xieyi, "method 'registerXieyi'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerXieyi();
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
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.passwordEdit = null;
    target.passwordEdit2 = null;
    target.shareCodeEdit = null;
    target.checkIv = null;
    target.eyesIv = null;
    target.eyesIv2 = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    checkView.setOnClickListener(null);
    checkView = null;
    eyesView.setOnClickListener(null);
    eyesView = null;
    eyes2View.setOnClickListener(null);
    eyes2View = null;
    registerView.setOnClickListener(null);
    registerView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
