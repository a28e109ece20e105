/*
 * Connects MyCollectActivity to its layout: finds the title, the two tab labels, their underline
 * views and the ViewPager by id and stores them in the activity's fields. Both tab containers
 * route clicks to the single onTabClick, passing the clicked view so the activity can tell them
 * apart, and the back container calls back.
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

public class MyCollectActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind, which marks the bindings as cleared.
     */
    private MyCollectActivity target;

    /**
     * Kept only so unbind can remove the listeners it attached.
     */
    private View view7f090320;
    private View view7f090321;
    private View view7f0902fd;

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target) {
        // Looks up every id under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is absent or of the wrong
        // type.
        target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tab1Tv'", TextView.class);
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
        target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tab2Tv'", TextView.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tab1, "method 'onTabClick'");
        view7f090320 = view;
        // Clicks are debounced, so rapid repeat taps are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because onTabClick chooses the page from its
                // id.
                target.onTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab2, "method 'onTabClick'");
        view7f090321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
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
    @CallSuper
    public void unbind() {
        MyCollectActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab1Tv = null;
        target.viewLine1 = null;
        target.tab2Tv = null;
        target.viewLine2 = null;
        target.viewPager = null;
        target.titleTv = null;

        // Listeners are detached before their view references are dropped.
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
        view7f0902fd.setOnClickListener(null);
        view7f0902fd = null;
    }
}
