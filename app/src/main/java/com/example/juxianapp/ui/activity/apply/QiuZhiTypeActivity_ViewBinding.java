/*
 * Hooks three clickable views of QiuZhiTypeActivity to its businessQiuzhi, qiuzhi and back methods
 * through debounced listeners. It sets none of the activity's view fields. unbind is allowed once:
 * it drops the activity reference and removes all three listeners.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class QiuZhiTypeActivity_ViewBinding implements Unbinder {
  private QiuZhiTypeActivity target;

  private View view7f090197;

  private View view7f0901a6;

  private View view7f0902fd;

  /**
   * Looks up all the ids under the window decor view.
   */
  public QiuZhiTypeActivity_ViewBinding(QiuZhiTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiuZhiTypeActivity_ViewBinding(final QiuZhiTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming businessQiuzhi, if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_business_qiuzhi, "method 'businessQiuzhi'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessQiuzhi();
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
    // Reads the field directly, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener keeps later taps from reaching the activity after unbinding.
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
