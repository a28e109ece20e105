/*
 * Connects a WorkDetailsActivity to its views. The constructor looks up each view under a root,
 * stores it in the activity's fields and installs click listeners that call onClick, chat, apply
 * and back. The four clickable views are kept in fields so that unbind can detach their listeners
 * and drop every reference. unbind may run only once.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class WorkDetailsActivity_ViewBinding implements Unbinder {
  private WorkDetailsActivity target;

  private View view7f090144;

  private View view7f0903d0;

  private View view7f0903c6;

  private View view7f0902fd;

  /**
   * The window's decor view is the search root, so the activity's content must be set before this
   * runs.
   */
  public WorkDetailsActivity_ViewBinding(WorkDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetailsActivity_ViewBinding(final WorkDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'recyclerViewTag'", RecyclerView.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
    target.workExperienceTv = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'workExperienceTv'", TextView.class);
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'educationTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    // The collect icon is both a bound field and a click target, so it is found once, cast to
    // ImageView and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'collectIv' and method 'onClick'");
    target.collectIv = Utils.castView(view, R.id.iv_collect, "field 'collectIv'", ImageView.class);
    view7f090144 = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // quick double tap does not toggle the collection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipsTv'", TextView.class);
    // The chat, apply and back views are only click targets; just this class keeps references to
    // them.
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'chat'");
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'apply'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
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
    WorkDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTag = null;
    target.recyclerViewPhoto = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.priceTv = null;
    target.sexTv = null;
    target.workExperienceTv = null;
    target.educationTv = null;
    target.numTv = null;
    target.descTv = null;
    target.collectIv = null;
    target.addressTv = null;
    target.distanceTv = null;
    target.tipsTv = null;

    // The listeners are removed before the references are dropped, so the views stop calling into
    // the activity.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
