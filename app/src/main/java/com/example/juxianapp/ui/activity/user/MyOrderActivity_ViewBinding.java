/*
 * Wires MyOrderActivity's order-screen views to its fields and click handlers, and undoes that
 * wiring on unbind. The constructor finds six tab labels, their underline views and the ViewPager
 * by id under one root view and assigns them to the activity. It then attaches debouncing click
 * listeners to six tab containers and a back row. Each clickable view is kept in a field of this
 * binder so that unbind can detach its listener later. unbind must follow construction and may run
 * only once; it nulls the activity's bound fields and removes the listeners.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null afterwards marks the binding as already
   * released.
   */
  private MyOrderActivity target;

  /**
   * This tab container is kept only so that unbind can remove its listener, and rlTab2 to rlTab6
   * and rlBack are kept for the same reason.
   */
  private View rlTab1;

  private View rlTab2;

  private View rlTab3;

  private View rlTab4;

  private View rlTab5;

  private View rlTab6;

  private View rlBack;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * layout; the content view must already be set or the lookups fail.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has the wrong
    // type, and the quoted text names the field in that error, so layout ids and fields must stay
    // in step.
    target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tab1Tv'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tab2Tv'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.tab3Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tab3Tv'", TextView.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.tab4Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tab4Tv'", TextView.class);
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    target.tab5Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tab5Tv'", TextView.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
    target.tab6Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab6, "field 'tab6Tv'", TextView.class);
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line6, "field 'viewLine6'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // All six tab rows share onTabClick and pass the clicked view, so the activity must tell the
    // tabs apart from that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.rl_tab1, "method 'onTabClick'");
    rlTab1 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled, so a quick double tap reaches onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab2, "method 'onTabClick'");
    rlTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab3, "method 'onTabClick'");
    rlTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab4, "method 'onTabClick'");
    rlTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab5, "method 'onTabClick'");
    rlTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab6, "method 'onTabClick'");
    rlTab6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // Unlike the tab handler, back takes no view argument.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so a second call finds null and throws
    // instead of touching the views again.
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1Tv = null;
    target.viewLine1 = null;
    target.tab2Tv = null;
    target.viewLine2 = null;
    target.tab3Tv = null;
    target.viewLine3 = null;
    target.tab4Tv = null;
    target.viewLine4 = null;
    target.tab5Tv = null;
    target.viewLine5 = null;
    target.tab6Tv = null;
    target.viewLine6 = null;
    target.viewPager = null;

    // Each anonymous listener captures target, so detaching the listeners drops their references
    // to the activity.
    rlTab1.setOnClickListener(null);
    rlTab1 = null;
    rlTab2.setOnClickListener(null);
    rlTab2 = null;
    rlTab3.setOnClickListener(null);
    rlTab3 = null;
    rlTab4.setOnClickListener(null);
    rlTab4 = null;
    rlTab5.setOnClickListener(null);
    rlTab5 = null;
    rlTab6.setOnClickListener(null);
    rlTab6 = null;
    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
