/*
 * Connects ServiceTimeActivity to its layout through ButterKnife. The constructor looks up eleven
 * clickable views and stores nine of them in the activity's fields. It gives each one a listener
 * that forwards to time, week, confirm or back. The activity's week method receives the clicked
 * view itself, so one handler serves the select-all row and all seven weekday rows. The binding
 * keeps its own references to the clicked views and to the activity. unbind may run only once, and
 * afterwards both the activity's fields and those references are null.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

/**
 * Binds ServiceTimeActivity's time and weekday views and their click handlers.
 */
public class ServiceTimeActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the activity's fields; the first unbind sets it to null.
     */
    private ServiceTimeActivity target;

    /**
     * Each of these keeps a view that received a listener, only so that unbind can remove that
     * listener again.
     */
    private View timeView;
    private View allSelectView;
    private View week1View;
    private View week2View;
    private View week3View;
    private View week4View;
    private View week5View;
    private View week6View;
    private View week7View;
    private View confirmTv;
    private View backRl;

    /**
     * Searches for ids from the window's decor view, that is, across the activity's entire window
     * content.
     */
    public ServiceTimeActivity_ViewBinding(ServiceTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that ids are searched under. A missing id or a wrong view type aborts the
     * constructor with an exception, and the activity's fields are left partly filled.
     */
    public ServiceTimeActivity_ViewBinding(final ServiceTimeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source or the view has another
        // type.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTv' and method 'time'");
        // castView turns the found View into a TextView for timeTv; the same view object also gets
        // the click listener below.
        target.timeTv = Utils.castView(view, R.id.tv_time, "field 'timeTv'", TextView.class);
        timeView = view;
        // DebouncingOnClickListener ignores a click that comes right after another handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // time takes no argument, unlike week, so the clicked view is not passed on.
                target.time();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'allSelectTv' and method 'week'");
        target.allSelectTv = Utils.castView(view, R.id.tv_all_select, "field 'allSelectTv'", TextView.class);
        allSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // week gets p0, the clicked view, so the activity can tell which of the eight week
                // views was tapped, for example by its id.
                target.week(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week1, "field 'week1Tv' and method 'week'");
        target.week1Tv = Utils.castView(view, R.id.tv_week1, "field 'week1Tv'", TextView.class);
        week1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.week(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week2, "field 'week2Tv' and method 'week'");
        target.week2Tv = Utils.castView(view, R.id.tv_week2, "field 'week2Tv'", TextView.class);
        week2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.week(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week3, "field 'week3Tv' and method 'week'");
        target.week3Tv = Utils.castView(view, R.id.tv_week3, "field 'week3Tv'", TextView.class);
        week3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.week(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week4, "field 'week4Tv' and method 'week'");
        target.week4Tv = Utils.castView(view, R.id.tv_week4, "field 'week4Tv'", TextView.class);
        week4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.week(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week5, "field 'week5Tv' and method 'week'");
        target.week5Tv = Utils.castView(view, R.id.tv_week5, "field 'week5Tv'", TextView.class);
        week5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.week(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week6, "field 'week6Tv' and method 'week'");
        target.week6Tv = Utils.castView(view, R.id.tv_week6, "field 'week6Tv'", TextView.class);
        week6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.week(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week7, "field 'week7Tv' and method 'week'");
        target.week7Tv = Utils.castView(view, R.id.tv_week7, "field 'week7Tv'", TextView.class);
        week7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.week(p0);
            }
        });
        // tv_confirm and rl_back are looked up only for their click handlers, and no activity
        // field is set for them.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        confirmTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        backRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared through it after this.target is
        // already null.
        ServiceTimeActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any later use of them in the activity throws NullPointerException
        // instead of reaching detached views.
        target.timeTv = null;
        target.allSelectTv = null;
        target.week1Tv = null;
        target.week2Tv = null;
        target.week3Tv = null;
        target.week4Tv = null;
        target.week5Tv = null;
        target.week6Tv = null;
        target.week7Tv = null;

        // Removing the listeners stops the views from holding onto the activity after unbind.
        timeView.setOnClickListener(null);
        // Each reference is dropped after its listener is removed, so the binding itself no longer
        // holds the views either.
        timeView = null;
        allSelectView.setOnClickListener(null);
        allSelectView = null;
        week1View.setOnClickListener(null);
        week1View = null;
        week2View.setOnClickListener(null);
        week2View = null;
        week3View.setOnClickListener(null);
        week3View = null;
        week4View.setOnClickListener(null);
        week4View = null;
        week5View.setOnClickListener(null);
        week5View = null;
        week6View.setOnClickListener(null);
        week6View = null;
        week7View.setOnClickListener(null);
        week7View = null;
        confirmTv.setOnClickListener(null);
        confirmTv = null;
        backRl.setOnClickListener(null);
        backRl = null;
    }
}
