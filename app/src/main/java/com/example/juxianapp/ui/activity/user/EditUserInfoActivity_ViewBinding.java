/*
 * Connects EditUserInfoActivity to its layout through ButterKnife. The constructor first fills ten
 * display fields with findRequiredViewAsType. It then looks up eleven clickable views: ten of them
 * forward the clicked view to one shared onClick, and the back row calls back. Only the clickable
 * views are kept in this binding, so that unbind can take their listeners off. unbind may run only
 * once, and it clears both the activity's fields and these references.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

/**
 * Binds EditUserInfoActivity's profile rows and their click handlers.
 */
public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The first unbind sets this to null, which is how a second call is detected.
     */
    private EditUserInfoActivity target;

    /**
     * Kept only so unbind can remove their listeners; none of these is assigned to an activity
     * field.
     */
    private View headRl;
    private View nameRl;
    private View sexRl;
    private View birthdayRl;
    private View workYearRl;
    private View phoneRl;
    private View emailRl;
    private View addressRl;
    private View personalVideoRl;
    private View deleteVideoIv;
    private View backRl;

    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // The decor view is the root of the activity's whole window, so every id is searched
        // there.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any id is missing, the constructor throws partway through, leaving earlier fields set and
     * later ones null.
     */
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source or the view has another
        // type.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
        // Like headIv, these rows are only found and cast, and get no click listener in this
        // binding.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
        target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'birthdayTv'", TextView.class);
        target.workYearTv = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'workYearTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
        target.emailTv = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
        target.personalVideoIv = Utils.findRequiredViewAsType(source, R.id.iv_personal_video, "field 'personalVideoIv'", ImageView.class);
        // personalVideoPhotoRl is cast to RelativeLayout, so the view with this id must be one, or
        // binding throws.
        target.personalVideoPhotoRl = Utils.findRequiredViewAsType(source, R.id.rl_personal_video_photo, "field 'personalVideoPhotoRl'", RelativeLayout.class);
        // The clickable views are found without a cast, since only View's setOnClickListener is
        // needed for them.
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
        headRl = view;
        // DebouncingOnClickListener ignores a click that comes right after another handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten rows call the same onClick, so the activity has to tell them apart from
                // p0, for instance by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
        nameRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
        sexRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
        birthdayRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_work_year, "method 'onClick'");
        workYearRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
        phoneRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email, "method 'onClick'");
        emailRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
        addressRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_video, "method 'onClick'");
        personalVideoRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The delete icon shares onClick with the rows, so a tap on it reaches the same handler
        // with the icon as p0.
        view = Utils.findRequiredView(source, R.id.iv_delete_video, "method 'onClick'");
        deleteVideoIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        backRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // back takes no argument; it is the only handler here that does not receive the
                // clicked view.
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is cleared before the activity's fields are.
        EditUserInfoActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity throws NullPointerException rather
        // than reaching the old views.
        target.headIv = null;
        target.nameTv = null;
        target.sexTv = null;
        target.birthdayTv = null;
        target.workYearTv = null;
        target.phoneTv = null;
        target.emailTv = null;
        target.addressTv = null;
        target.personalVideoIv = null;
        target.personalVideoPhotoRl = null;

        // Removing the listeners stops the views from holding onto the activity after unbind.
        headRl.setOnClickListener(null);
        // The reference is dropped after its listener is removed, so this binding no longer holds
        // the view either.
        headRl = null;
        nameRl.setOnClickListener(null);
        nameRl = null;
        sexRl.setOnClickListener(null);
        sexRl = null;
        birthdayRl.setOnClickListener(null);
        birthdayRl = null;
        workYearRl.setOnClickListener(null);
        workYearRl = null;
        phoneRl.setOnClickListener(null);
        phoneRl = null;
        emailRl.setOnClickListener(null);
        emailRl = null;
        addressRl.setOnClickListener(null);
        addressRl = null;
        personalVideoRl.setOnClickListener(null);
        personalVideoRl = null;
        deleteVideoIv.setOnClickListener(null);
        deleteVideoIv = null;
        backRl.setOnClickListener(null);
        backRl = null;
    }
}
