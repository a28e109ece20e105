/*
 * Binds MyApplyActivity's four tab labels, four underline views and pager to the layout, and
 * routes clicks from the four tab rows to onTabClick and from the back row to back. All four rows
 * share onTabClick and pass the clicked view, so the activity picks the page by id. Each row is
 * remembered in its own field so unbind can remove exactly the listeners set here. unbind clears
 * target first, making a second call throw, then nulls the activity fields and detaches the
 * listeners.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class MyApplyActivity_ViewBinding implements Unbinder {
  private MyApplyActivity target;

  private View tab1ClickView;

  private View tab2ClickView;

  private View tab3ClickView;

  private View tab4ClickView;

  private View backView;

  @UiThread
  public MyApplyActivity_ViewBinding(MyApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplyActivity_ViewBinding(final MyApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tab1Tv'", TextView.class);
    // The underline fields are plain View, so no cast is needed and only a missing id fails here.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tab2Tv'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.tab3Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tab3Tv'", TextView.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.tab4Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tab4Tv'", TextView.class);
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The tab rows have no field in the activity; this private reference is the only handle for
    // removing their listener.
    view = Utils.findRequiredView(source, R.id.rl_tab1, "method 'onTabClick'");
    tab1ClickView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so rapid taps do not run onTabClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab2, "method 'onTabClick'");
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab3, "method 'onTabClick'");
    tab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab4, "method 'onTabClick'");
    tab4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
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
    MyApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views, while removing the listeners below
    // stops the views calling back into it.
    target.tab1Tv = null;
    target.viewLine1 = null;
    target.tab2Tv = null;
    target.viewLine2 = null;
    target.tab3Tv = null;
    target.viewLine3 = null;
    target.tab4Tv = null;
    target.viewLine4 = null;
    target.viewPager = null;

    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
    tab4ClickView.setOnClickListener(null);
    tab4ClickView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
