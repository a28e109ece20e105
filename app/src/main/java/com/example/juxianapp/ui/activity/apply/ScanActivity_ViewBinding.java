/*
 * Binds ScanActivity's view fields and click handlers to views found under a root view, and
 * releases them again in unbind. The constructor looks up each required view by id, assigns the
 * typed fields on the activity, and attaches debouncing click listeners that call clear, confirm
 * and back. The views that carry listeners are also kept in this object's fields so unbind can
 * detach them later. unbind may run only once; a second call throws.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View view2131297237;
    private View view2131297244;
    private View view2131297021;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content must
        // already be set; Utils.findRequiredView throws if a required id is not found there.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
        target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.searchRl = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'searchRl'", RelativeLayout.class);
        // tv_clear is both a field and a click target, so the raw view is looked up once, cast for
        // the field, and kept for detaching its listener in unbind.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'clearTv' and method 'clear'");
        target.clearTv = Utils.castView(view, R.id.tv_clear, "field 'clearTv'", TextView.class);
        view2131297237 = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first one
        // has been handled, so clear is not run twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });
        // tv_confirm has no field on the activity; only its view is kept here, and only so its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        view2131297244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        view2131297021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        // target doubles as the "still bound" marker: nulling it first makes any later unbind call
        // fail instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewLeft = null;
        target.recyclerViewRight = null;
        target.titleTv = null;
        target.searchRl = null;
        target.clearTv = null;

        // Removing each listener stops the views from keeping the activity reachable through the
        // anonymous listener classes once unbound.
        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131297021.setOnClickListener(null);
        view2131297021 = null;
    }
}
