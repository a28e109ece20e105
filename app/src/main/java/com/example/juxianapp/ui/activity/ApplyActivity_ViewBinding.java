/*
 * Wires the four clickable views of ApplyActivity to its handler methods and later detaches them.
 * For each view, the constructor looks it up in the source view, keeps it in a field and sets a
 * listener that calls the matching method. unbind undoes this once, clearing the target and every
 * listener.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  private View view7f090194;

  private View view7f0901a6;

  private View view7f090197;

  private View view7f090143;

  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Looks views up in the activity's window decor view, so the layout must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_apply_work, "method 'applyWork'");
    view7f090194 = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a double tap does
    // not run applyWork twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiuzhi, "method 'qiuzhi'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiuzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_qiuzhi, "method 'businessQiuzhi'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessQiuzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'back'");
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
  }
}
