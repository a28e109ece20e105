/*
 * Connects MyCoinActivity to its layout: looks up the recycler view and two text views by id and
 * stores them in the activity's fields, then attaches click listeners that call selectPayway, pay,
 * record and back. Each clickable view is also kept in its own field so that unbind can detach the
 * listener and drop every reference it set.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class MyCoinActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; becomes null once unbind has run.
     */
    private MyCoinActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f09031b;
    private View view7f090414;
    private View view7f090421;
    private View view7f0902fd;

    @UiThread
    public MyCoinActivity_ViewBinding(MyCoinActivity target) {
        // Uses the window's decor view as the root from which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCoinActivity_ViewBinding(final MyCoinActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view fails with an exception whose message uses the given
        // description.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.coinTv = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'coinTv'", TextView.class);
        target.payWayTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'payWayTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_payway, "method 'selectPayway'");
        view7f09031b = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on a control does not
        // start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPayway();
            }
        });
        // The pay button is guarded the same way, so one tap starts one order request.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
        view7f090414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record, "method 'record'");
        view7f090421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.record();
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
        MyCoinActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are touched, so a later call fails at the check above.
        this.target = null;

        target.recyclerView = null;
        target.coinTv = null;
        target.payWayTv = null;

        // Each listener is removed before its view reference is dropped.
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
        view7f090414.setOnClickListener(null);
        view7f090414 = null;
        view7f090421.setOnClickListener(null);
        view7f090421 = null;
        view7f0902fd.setOnClickListener(null);
        view7f0902fd = null;
    }
}
