/*
 * Connects CreateOrderActivity's fields and click handlers to views found under a root, and
 * disconnects them later. The two-argument constructor fills fifteen view fields. It then keeps
 * six clickable views in its own fields and gives each a listener that calls the matching activity
 * method. unbind may run once; it nulls the activity's fields and removes all six listeners.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

/**
 * Binds CreateOrderActivity's order views and their click handlers.
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private CreateOrderActivity target;

    /**
     * The clickable views are kept here, not on the activity, so unbind can later remove their
     * listeners.
     */
    private View addressRl;
    private View serviceRl;
    private View timeRl;
    private View paywayRl;
    private View payBtn;
    private View backBtn;

    public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
        // The decor view is the root of the whole window, so setContentView must already have run
        // or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view before it is stored in its own field.
        View view;
        // Each findRequired call throws if the id is missing from source or the view has another
        // type.
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
        target.addressEdit = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'addressEdit'", EditText.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.serviceTv = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'serviceTv'", TextView.class);
        target.servicePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'servicePriceTv'", TextView.class);
        target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'serviceTimeTv'", TextView.class);
        target.payWayTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'payWayTv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceTv'", TextView.class);
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkEdit'", EditText.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEdit'", EditText.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'phoneEdit'", EditText.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipsTv'", TextView.class);
        // The "method ..." text appears only in the exception thrown when rl_address is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'selectAddress'");
        addressRl = view;
        // DebouncingOnClickListener ignores a click that comes right after another handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the final constructor parameter, not this.target, so clearing the
                // field in unbind does not stop this call. Only removing the listener does.
                target.selectAddress();
            }
        });
        // The service row, time row, pay-way row, pay button and back button follow the same
        // pattern, and each fails fast if its id is absent.
        view = Utils.findRequiredView(source, R.id.rl_service, "method 'selectService'");
        serviceRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectService();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_time, "method 'selectTime'");
        timeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_payway, "method 'selectPayway'");
        paywayRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPayway();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'pay'");
        payBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        backBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared before the activity's fields are nulled
        // through the copy.
        CreateOrderActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Code in the activity that reads these fields after unbind gets null.
        target.cityTv = null;
        target.addressEdit = null;
        target.nameTv = null;
        target.descTv = null;
        target.priceTv = null;
        target.imageView = null;
        target.serviceTv = null;
        target.servicePriceTv = null;
        target.serviceTimeTv = null;
        target.payWayTv = null;
        target.totalPriceTv = null;
        target.remarkEdit = null;
        target.nameEdit = null;
        target.phoneEdit = null;
        target.tipsTv = null;

        // Removing the listeners stops the views from holding onto the activity after unbind.
        addressRl.setOnClickListener(null);
        // Each field is nulled only after its listener is removed, because that removal needs the
        // reference.
        addressRl = null;
        serviceRl.setOnClickListener(null);
        serviceRl = null;
        timeRl.setOnClickListener(null);
        timeRl = null;
        paywayRl.setOnClickListener(null);
        paywayRl = null;
        payBtn.setOnClickListener(null);
        payBtn = null;
        backBtn.setOnClickListener(null);
        backBtn = null;
    }
}
