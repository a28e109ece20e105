/*
 * Wires ChangePwdActivity to its layout. The constructor finds the two password fields and the two
 * eye icons, then attaches click listeners that forward to eyes1, eyes2, confirm and back. Each
 * clickable view is also held in a field so unbind can detach its listener. unbind also nulls the
 * activity's fields and throws if it is called after the bindings have already been cleared.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

/**
 * 修改密码
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;

    private View view2131296588;
    private View view2131296589;
    private View view2131297244;
    private View view2131297021;

    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        // Searches for ids from the window's decor view, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'pwdEdit'", EditText.class);
        target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'newPwdEdit'", EditText.class);
        // Each eye icon is needed as a field, for its selected state, and as a click target, so it
        // is found, cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_eyes1, "field 'eyesIv1' and method 'eyes1'");
        target.eyesIv1 = Utils.castView(view, R.id.iv_eyes1, "field 'eyesIv1'", ImageView.class);
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eyes1();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eyes2, "field 'eyesIv2' and method 'eyes2'");
        target.eyesIv2 = Utils.castView(view, R.id.iv_eyes2, "field 'eyesIv2'", ImageView.class);
        view2131296589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eyes2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        view2131297244 = view;
        // Debouncing keeps a quick double tap from sending the password change request twice.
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
        ChangePwdActivity target = this.target;
        // Guards against a second unbind call, when target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwdEdit = null;
        target.newPwdEdit = null;
        target.eyesIv1 = null;
        target.eyesIv2 = null;

        // Detaching all four listeners releases their hold on the activity.
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131297021.setOnClickListener(null);
        view2131297021 = null;
    }
}
