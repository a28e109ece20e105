/*
 * Binds ServiceRadiusActivity's two text fields and five click handlers to views found under a
 * root view, and detaches them in unbind. Each clickable view gets a debouncing listener that
 * calls the matching activity method: changeAddress, confirm, add, reduce or back. Those views are
 * kept in this object's fields, because none of them is stored on the activity and unbind needs
 * them to remove the listeners. unbind may run only once; a second call throws.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class ServiceRadiusActivity_ViewBinding implements Unbinder {
    private ServiceRadiusActivity target;

    private View view2131297244;
    private View view2131297231;
    private View view2131296571;
    private View view2131296608;
    private View view2131297021;

    public ServiceRadiusActivity_ViewBinding(ServiceRadiusActivity target) {
        // Searches the activity's decor view, so the content layout must already be set; every id
        // looked up here is required, and a missing one throws.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceRadiusActivity_ViewBinding(final ServiceRadiusActivity target, View source) {
        this.target = target;

        View view;
        // radiusTv and locationTv must be assigned before add, reduce, onLocationChanged or
        // onActivityResult write text into them.
        target.radiusTv = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'radiusTv'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTv'", TextView.class);
        // Click-only views are found without a type check, since only setOnClickListener is used
        // on them.
        view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'changeAddress'");
        view2131297231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        view2131297244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        // add and reduce are wired separately, and the debouncing listener keeps a fast double tap
        // from stepping the radius twice in one click.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
        view2131296571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'reduce'");
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reduce();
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
        ServiceRadiusActivity target = this.target;
        // Nulling target marks the bindings as cleared, so a repeated unbind fails here instead of
        // reaching the already-null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radiusTv = null;
        target.locationTv = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the activity.
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
        view2131297021.setOnClickListener(null);
        view2131297021 = null;
    }
}
