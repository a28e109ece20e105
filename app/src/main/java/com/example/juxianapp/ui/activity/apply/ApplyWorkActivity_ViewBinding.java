/*
 * Connects ApplyWorkActivity to its layout. The constructor finds each required view under source,
 * stores it in the activity's fields and attaches debounced click listeners; unbind undoes all of
 * that. Every clickable view except iv_back calls the activity's single onClick with the clicked
 * view, so onClick has to tell them apart by id, while iv_back calls back(). The View fields here
 * exist only so unbind can detach those listeners later.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

/**
 * Binds ApplyWorkActivity's form views and their click handlers.
 */
public class ApplyWorkActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null afterwards marks the binding as used up.
     */
    private ApplyWorkActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View checkView;
    private View confirmTv;
    private View workRl;
    private View fuliRl;
    private View workDescRl;
    private View photoRl;
    private View sexRl;
    private View educationRl;
    private View workExperienceRl;
    private View startTimeRl;
    private View endTimeRl;
    private View applyXieyiTv;
    private View addressIv;
    private View backIv;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public ApplyWorkActivity_ViewBinding(ApplyWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes straight into target's fields, so those fields cannot be private in
     * ApplyWorkActivity.
     */
    public ApplyWorkActivity_ViewBinding(final ApplyWorkActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, then saved into that view's own field.
        View view;
        // Each findRequired call throws if the id is missing from source or the view has another
        // type.
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
        target.addressEdit = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'addressEdit'", EditText.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
        target.linkPhoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_link_phone, "field 'linkPhoneEdit'", EditText.class);
        target.linkNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_link_name, "field 'linkNameEdit'", EditText.class);
        target.numEdit = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'numEdit'", EditText.class);
        target.priceEdit = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'priceEdit'", EditText.class);
        target.photoTv = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'photoTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTimeTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
        target.workTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'workTypeTv'", TextView.class);
        target.workDescTv = Utils.findRequiredViewAsType(source, R.id.tv_work_desc, "field 'workDescTv'", TextView.class);
        target.titleEdit = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'titleEdit'", EditText.class);
        target.educationTv = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'educationTv'", TextView.class);
        target.workExperienceTv = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'workExperienceTv'", TextView.class);
        // iv_check is both a field and clickable, so it is looked up once as a View, cast for the
        // field, and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'checkIv' and method 'onClick'");
        // castView throws if the view under iv_check is not an ImageView.
        target.checkIv = Utils.castView(view, R.id.iv_check, "field 'checkIv'", ImageView.class);
        checkView = view;
        // DebouncingOnClickListener ignores a click that comes right after another handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which lets the shared onClick switch on its id.
                target.onClick(p0);
            }
        });
        // From here on the views are click-only: the activity gets no field for them, only onClick
        // calls.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_work uses the same onClick as the other rows, so a new row in the form needs its own
        // branch there.
        view = Utils.findRequiredView(source, R.id.rl_work, "method 'onClick'");
        workRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_fuli is wired the same way; its click also reaches onClick with this view as p0.
        view = Utils.findRequiredView(source, R.id.rl_fuli, "method 'onClick'");
        fuliRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_work_desc is the row for the description; only its listener is kept here.
        view = Utils.findRequiredView(source, R.id.rl_work_desc, "method 'onClick'");
        workDescRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_photo is bound here, but the activity has a separate photoTv field for the text it
        // shows.
        view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClick'");
        photoRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_sex is the row; the text lives in sexTv, bound earlier as a field only.
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
        sexRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The education row and its text are split the same way between rl_education and
        // educationTv.
        view = Utils.findRequiredView(source, R.id.rl_education, "method 'onClick'");
        educationRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The work experience row follows the same row-plus-text pattern with workExperienceTv.
        view = Utils.findRequiredView(source, R.id.rl_work_experience, "method 'onClick'");
        workExperienceRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The start and end time rows below each update their own text field, startTimeTv or
        // endTimeTv.
        view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
        startTimeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
        endTimeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_apply_xieyi is click-only even though it is a TextView; the activity keeps no field
        // for it.
        view = Utils.findRequiredView(source, R.id.tv_apply_xieyi, "method 'onClick'");
        applyXieyiTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_address sits next to addressTv and addressEdit, which were bound as fields only.
        view = Utils.findRequiredView(source, R.id.iv_address, "method 'onClick'");
        addressIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The only view here wired to back() instead of onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first, so the activity's fields can still be cleared after this.target
        // is nulled.
        ApplyWorkActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields in the same set the constructor filled, so it no
        // longer refers to the old views.
        target.addressTv = null;
        target.addressEdit = null;
        target.sexTv = null;
        target.linkPhoneEdit = null;
        target.linkNameEdit = null;
        target.numEdit = null;
        target.priceEdit = null;
        target.photoTv = null;
        target.endTimeTv = null;
        target.startTimeTv = null;
        target.remarkTv = null;
        target.workTypeTv = null;
        target.workDescTv = null;
        target.titleEdit = null;
        target.educationTv = null;
        target.workExperienceTv = null;
        target.checkIv = null;

        // Removing the listeners stops the views from holding onto the activity after unbind.
        checkView.setOnClickListener(null);
        // Each saved view is also dropped after its listener is removed, so the binding keeps
        // nothing from the layout.
        checkView = null;
        confirmTv.setOnClickListener(null);
        confirmTv = null;
        workRl.setOnClickListener(null);
        workRl = null;
        fuliRl.setOnClickListener(null);
        fuliRl = null;
        workDescRl.setOnClickListener(null);
        workDescRl = null;
        photoRl.setOnClickListener(null);
        photoRl = null;
        sexRl.setOnClickListener(null);
        sexRl = null;
        educationRl.setOnClickListener(null);
        educationRl = null;
        workExperienceRl.setOnClickListener(null);
        workExperienceRl = null;
        startTimeRl.setOnClickListener(null);
        startTimeRl = null;
        endTimeRl.setOnClickListener(null);
        endTimeRl = null;
        applyXieyiTv.setOnClickListener(null);
        applyXieyiTv = null;
        addressIv.setOnClickListener(null);
        addressIv = null;
        backIv.setOnClickListener(null);
        // The last view the constructor wired; any view added to the constructor must also be
        // released in this list.
        backIv = null;
    }
}
