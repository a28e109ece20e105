/*
 * Connects an ApplyQiuzhiActivity to its layout. The constructor looks up each required view by
 * resource id, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's onClick or back. The clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners later. The views must already exist under
 * the source view, and unbind may run only once; after it, both the activity fields and the
 * listener holders are null.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class ApplyQiuzhiActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ApplyQiuzhiActivity target;

  /**
   * Held only so unbind can clear its click listener; the same view is also exposed to the
   * activity as checkIv.
   */
  private View checkView;

  private View birthdayRl;

  private View sexRl;

  private View workExperienceRl;

  private View educationRl;

  private View descRl;

  private View photoRl;

  private View xieyiTv;

  private View addressRl;

  private View confirmTv;

  private View backRl;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups cannot find these ids.
   */
  public ApplyQiuzhiActivity_ViewBinding(ApplyQiuzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, naming the field or method in its description string, if the id
   * is absent or the view has the wrong type. A layout that drops one of these ids therefore fails
   * here at binding, not later at first use.
   */
  public ApplyQiuzhiActivity_ViewBinding(final ApplyQiuzhiActivity target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEdit'", EditText.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'birthdayTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
    target.workExperienceTv = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'workExperienceTv'", TextView.class);
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'educationTv'", TextView.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'priceEdit'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.workDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'workDescTv'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'phoneEdit'", EditText.class);
    target.photoTv = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'photoTv'", TextView.class);
    // iv_check is both a field and a click source. The view is looked up once, cast to ImageView
    // for the activity field, and kept in checkView for the listener.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'checkIv' and method 'onClick'");
    target.checkIv = Utils.castView(view, R.id.iv_check, "field 'checkIv'", ImageView.class);
    checkView = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The row views from here on get no activity field. They only route clicks into the same
    // target.onClick, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    birthdayRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    sexRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_experience, "method 'onClick'");
    workExperienceRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "method 'onClick'");
    educationRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc, "method 'onClick'");
    descRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClick'");
    photoRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_xieyi, "method 'onClick'");
    xieyiTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    addressRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back row is the only one forwarding to back() instead of onClick, and the clicked view
    // is not passed on.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work. A second call then throws
    // at the null check instead of clearing everything again.
    ApplyQiuzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its view references. Any later access to them in the
    // activity sees null.
    target.nameEdit = null;
    target.birthdayTv = null;
    target.sexTv = null;
    target.workExperienceTv = null;
    target.educationTv = null;
    target.priceEdit = null;
    target.addressTv = null;
    target.workDescTv = null;
    target.phoneEdit = null;
    target.photoTv = null;
    target.checkIv = null;
    target.titleTv = null;

    // The anonymous listeners capture the final target parameter. Removing them is what stops
    // these views from calling back into the unbound activity; clearing the holder alone would
    // not.
    checkView.setOnClickListener(null);
    checkView = null;
    birthdayRl.setOnClickListener(null);
    birthdayRl = null;
    sexRl.setOnClickListener(null);
    sexRl = null;
    workExperienceRl.setOnClickListener(null);
    workExperienceRl = null;
    educationRl.setOnClickListener(null);
    educationRl = null;
    descRl.setOnClickListener(null);
    descRl = null;
    photoRl.setOnClickListener(null);
    photoRl = null;
    xieyiTv.setOnClickListener(null);
    xieyiTv = null;
    addressRl.setOnClickListener(null);
    addressRl = null;
    confirmTv.setOnClickListener(null);
    confirmTv = null;
    backRl.setOnClickListener(null);
    backRl = null;
  }
}
