/*
 * Connects BusinessQiuzhiActivity to its layout. The constructor finds each required view under
 * source, stores it in the activity's fields, and gives the clickable ones debounced listeners;
 * unbind undoes all of that. Most clickable views call the shared select method with the clicked
 * view, so select has to tell them apart by id. tv_confirm calls confirm() and iv_back calls
 * back(). The View fields here exist only so unbind can remove those listeners.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

/**
 * Binds BusinessQiuzhiActivity's form views and their click handlers.
 */
public class BusinessQiuzhiActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null afterwards marks the binding as used up.
     */
    private BusinessQiuzhiActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View sexView;
    private View birthdayView;
    private View mainShanchangView;
    private View ciyaoShanchangView;
    private View serviceRadiusView;
    private View serviceTimeView;
    private View personalHeadView;
    private View authView;
    private View educationView;
    private View confirmTv;
    private View deleteVideoIv;
    private View personalVideoRl;
    private View backIv;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public BusinessQiuzhiActivity_ViewBinding(BusinessQiuzhiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes straight into target's fields, so those fields cannot be private in
     * BusinessQiuzhiActivity.
     */
    public BusinessQiuzhiActivity_ViewBinding(final BusinessQiuzhiActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, then saved into that view's own field.
        View view;
        // Each findRequired call throws if the id is missing from source or the view has another
        // type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEdit'", EditText.class);
        // tv_sex is both a field and clickable, so it is looked up once as a View, cast for the
        // field, and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'sexTv' and method 'select'");
        // castView throws if the view under the id is not of the requested class.
        target.sexTv = Utils.castView(view, R.id.tv_sex, "field 'sexTv'", TextView.class);
        sexView = view;
        // DebouncingOnClickListener ignores a click that comes right after another handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which lets select switch on its id.
                target.select(p0);
            }
        });
        // tv_birthday uses the same field-plus-select pattern.
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'birthdayTv' and method 'select'");
        target.birthdayTv = Utils.castView(view, R.id.tv_birthday, "field 'birthdayTv'", TextView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        // The main and secondary shanchang views are each stored in their own field and both route
        // to select.
        view = Utils.findRequiredView(source, R.id.tv_main_shanchang, "field 'mainShanChangTv' and method 'select'");
        target.mainShanChangTv = Utils.castView(view, R.id.tv_main_shanchang, "field 'mainShanChangTv'", TextView.class);
        mainShanchangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ciyao_shanchang, "field 'ciyaoShanChangTv' and method 'select'");
        target.ciyaoShanChangTv = Utils.castView(view, R.id.tv_ciyao_shanchang, "field 'ciyaoShanChangTv'", TextView.class);
        ciyaoShanchangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        // The view under tv_service_radius is stored in the field addressTv, so code using
        // addressTv works with this view.
        view = Utils.findRequiredView(source, R.id.tv_service_radius, "field 'addressTv' and method 'select'");
        target.addressTv = Utils.castView(view, R.id.tv_service_radius, "field 'addressTv'", TextView.class);
        serviceRadiusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        // tv_service_time follows the same pattern as the views above.
        view = Utils.findRequiredView(source, R.id.tv_service_time, "field 'serviceTimeTv' and method 'select'");
        target.serviceTimeTv = Utils.castView(view, R.id.tv_service_time, "field 'serviceTimeTv'", TextView.class);
        serviceTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        // phoneTv and descEdit are fields only; tapping them calls nothing here.
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
        target.descEdit = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'descEdit'", EditText.class);
        // The head image is an ImageView field and also routes its clicks to select.
        view = Utils.findRequiredView(source, R.id.iv_personal_head, "field 'personalHeadIv' and method 'select'");
        target.personalHeadIv = Utils.castView(view, R.id.iv_personal_head, "field 'personalHeadIv'", ImageView.class);
        personalHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        // The photo list, video image and video photo layout are fields only, with no listeners
        // attached here.
        target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
        target.personalVideoIv = Utils.findRequiredViewAsType(source, R.id.iv_personal_video, "field 'personalVideoIv'", ImageView.class);
        target.personalVideoPhotoRl = Utils.findRequiredViewAsType(source, R.id.rl_personal_video_photo, "field 'personalVideoPhotoRl'", RelativeLayout.class);
        // rl_auth is cast as a RelativeLayout and still routes its clicks to select.
        view = Utils.findRequiredView(source, R.id.rl_auth, "field 'authRl' and method 'select'");
        target.authRl = Utils.castView(view, R.id.rl_auth, "field 'authRl'", RelativeLayout.class);
        authView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        // The nation, height and weight entries are plain EditText fields.
        target.nationEdit = Utils.findRequiredViewAsType(source, R.id.edit_nation, "field 'nationEdit'", EditText.class);
        target.heightEdit = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'heightEdit'", EditText.class);
        target.weightEdit = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'weightEdit'", EditText.class);
        // tv_education is both a field and a select target.
        view = Utils.findRequiredView(source, R.id.tv_education, "field 'educationTv' and method 'select'");
        target.educationTv = Utils.castView(view, R.id.tv_education, "field 'educationTv'", TextView.class);
        educationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        // priceEdit is the last field-only view.
        target.priceEdit = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'priceEdit'", EditText.class);
        // The only view wired to confirm(), so submitting the form does not go through select.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        confirmTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        // The delete-video icon and the video row below are click-only: the activity gets no field
        // for them, only select calls.
        view = Utils.findRequiredView(source, R.id.iv_delete_video, "method 'select'");
        deleteVideoIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_video, "method 'select'");
        personalVideoRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        // The only view wired to back().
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
        BusinessQiuzhiActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set, in the same order, so the activity no
        // longer refers to the old views.
        target.titleTv = null;
        target.nameEdit = null;
        target.sexTv = null;
        target.birthdayTv = null;
        target.mainShanChangTv = null;
        target.ciyaoShanChangTv = null;
        target.addressTv = null;
        target.serviceTimeTv = null;
        target.phoneTv = null;
        target.descEdit = null;
        target.personalHeadIv = null;
        target.recyclerViewPhoto = null;
        target.personalVideoIv = null;
        target.personalVideoPhotoRl = null;
        target.authRl = null;
        target.nationEdit = null;
        target.heightEdit = null;
        target.weightEdit = null;
        target.educationTv = null;
        target.priceEdit = null;

        // Removing the listeners stops the views from holding onto the activity after unbind.
        sexView.setOnClickListener(null);
        // Each saved view is also dropped after its listener is removed, so the binding keeps
        // nothing from the layout.
        sexView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        mainShanchangView.setOnClickListener(null);
        mainShanchangView = null;
        ciyaoShanchangView.setOnClickListener(null);
        ciyaoShanchangView = null;
        // serviceRadiusView is the same view the activity knew as addressTv, already cleared
        // above.
        serviceRadiusView.setOnClickListener(null);
        serviceRadiusView = null;
        serviceTimeView.setOnClickListener(null);
        serviceTimeView = null;
        personalHeadView.setOnClickListener(null);
        personalHeadView = null;
        authView.setOnClickListener(null);
        authView = null;
        educationView.setOnClickListener(null);
        educationView = null;
        confirmTv.setOnClickListener(null);
        confirmTv = null;
        deleteVideoIv.setOnClickListener(null);
        deleteVideoIv = null;
        personalVideoRl.setOnClickListener(null);
        personalVideoRl = null;
        backIv.setOnClickListener(null);
        // The last view the constructor wired; any view added to the constructor must also be
        // released in this list.
        backIv = null;
    }
}
