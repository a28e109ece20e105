/*
 * Changes the password. confirm checks that the current and new password fields are non-empty, and
 * changePwd posts them as login_password and password. On success, loginOut clears the saved
 * session and restarts at CodeLoginActivity. Each eye icon toggles its field between hidden and
 * plain text, and the icon's selected state records which mode is currently on.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.login.CodeLoginActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity{

    @BindView(R.id.edit_pwd)
    EditText pwdEdit;
    @BindView(R.id.edit_new_pwd)
    EditText newPwdEdit;
    @BindView(R.id.iv_eyes1)
    ImageView eyesIv1;
    @BindView(R.id.iv_eyes2)
    ImageView eyesIv2;

    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_eyes1)
    public void eyes1() {
        // Selected means the text is visible, so tapping hides it; unselected means hidden, so
        // tapping shows it.
        if (eyesIv1.isSelected()) {
            eyesIv1.setSelected(false);
            pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            eyesIv1.setSelected(true);
            // HideReturnsTransformationMethod shows the characters as they were typed.
            pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
    @OnClick(R.id.iv_eyes2)
    public void eyes2() {
        // Same toggle as eyes1, applied to the new-password field and its own icon.
        if (eyesIv2.isSelected()) {
            eyesIv2.setSelected(false);
            newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            eyesIv2.setSelected(true);
            newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    // 确定
    @OnClick(R.id.tv_confirm)
    public void confirm() {
        String oldPwd = pwdEdit.getText().toString();
        // Only emptiness is checked here before the request is built.
        if (oldPwd.isEmpty()) {
            showToast("请输入当前密码");
            return;
        }
        String newPwd = newPwdEdit.getText().toString();
        if (newPwd.isEmpty()) {
            showToast("请输入新密码");
            return;
        }

        changePwd(oldPwd, newPwd);
    }

    private void changePwd(String oldPwd, String newPwd) {
        JsonObject jsonObject = new JsonObject();
        // The old password goes under login_password and the new one under password.
        jsonObject.addProperty("login_password", oldPwd);
        jsonObject.addProperty("password", newPwd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(jsonObject));
        addObserver(iBaseApi.changePwd(body), new BaseActivity.NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("修改密码成功，重新登录");
                // After the change the current login is treated as ended, so the user has to sign
                // in again.
                loginOut();
            }
        });
    }

    // 退出登录
    private void loginOut() {
        // Clears the in-memory token, the RongIM connection and the stored user and login data
        // before opening the login screen.
        Constant.token = "";
        RongIM.getInstance().logout();
        SharedPreferencesHelp.getInstance(this).putUser(null);
        SharedPreferencesHelp.getInstance(this).putLoginData(null);

        Intent intent = new Intent(this, CodeLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so back cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
