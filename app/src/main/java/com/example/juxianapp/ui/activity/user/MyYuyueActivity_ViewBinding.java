/*
 * Wires MyYuyueActivity's layout to its fields and click handlers, and later undoes that wiring.
 * The constructor looks up eleven views under a root view and assigns them to the activity's
 * fields. It then attaches a click listener to six containers: five tab rows that all forward to
 * onTabClick, and one back row that forwards to back. unbind can run only once; afterwards the
 * activity's view fields are null and none of the six containers holds a listener.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class MyYuyueActivity_ViewBinding implements Unbinder {
  private MyYuyueActivity target;

  /**
   * Each of these six fields keeps one clickable container found in the constructor, so unbind can
   * remove its listener without looking the view up again.
   */
  private View view7f090320;

  private View view7f090321;

  private View view7f090322;

  private View view7f090323;

  private View view7f090324;

  private View view7f0902fd;

  public MyYuyueActivity_ViewBinding(MyYuyueActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; a required view missing from it makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyYuyueActivity_ViewBinding(final MyYuyueActivity target, View source) {
    this.target = target;

    View view;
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // All five tab rows route to the same onTabClick and pass the clicked view, so the activity
    // has to tell the tabs apart by that view's id.
    view = Utils.findRequiredView(source, R.id.rl_tab1, "method 'onTabClick'");
    view7f090320 = view;
    // The debouncing base class ignores clicks that come too soon after the previous one, so a
    // quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab2, "method 'onTabClick'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab3, "method 'onTabClick'");
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab4, "method 'onTabClick'");
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab5, "method 'onTabClick'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MyYuyueActivity target = this.target;
    // A second call finds target already null and throws, so unbind is one-shot.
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
    target.viewPager = null;

    // Removing each listener drops the anonymous listener that holds the activity, and then the
    // stored view reference is cleared.
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
