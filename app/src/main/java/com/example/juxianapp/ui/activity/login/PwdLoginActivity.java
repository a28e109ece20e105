/*
 * Signs a user in with a phone number and a password. login checks both fields and posts them as a
 * JSON body. On success it hands the result to CodeLoginActivity.loginSuccess, so both login
 * screens store the session and open the main screen in the same way.
 */
package com.example.juxianapp.ui.activity.login;

import android.content.Intent;
import android.widget.EditText;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.LoginData;
import com.example.juxianapp.ui.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 密码登录
 */
public class PwdLoginActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText passwordEdit;

    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    protected void initView() {
        initStatusBar(findViewById(R.id.rl_bar));
        // Must be set before login can be clicked, since login sends its request through iBaseApi.
        iBaseApi = initApi();
        phoneEdit = findViewById(R.id.edit_phone);
        passwordEdit = findViewById(R.id.edit_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        // finish removes this screen, so switching to code login does not leave the password
        // screen underneath it.
        findViewById(R.id.tv_code_login).setOnClickListener(v -> {
            startActivity(new Intent(this, CodeLoginActivity.class));
            finish();
        });
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    @Override
    protected void initData() {
    }

    // 登录
    private void login() {
        // The fields are checked in order: with both empty, only the phone toast shows and no
        // request is sent.
        String phone = phoneEdit.getText().toString();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        String password = passwordEdit.getText().toString();
        if (password.isEmpty()) {
            showToast("请输入密码");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("password", password);
        // For phone 123 and password abc the body is {"mobile":"123","password":"abc"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.login(body), new NetworkObserver<ApiResult<LoginData>>() {
            @Override
            public void onSuccess(ApiResult<LoginData> result) {
                CodeLoginActivity.loginSuccess(PwdLoginActivity.this, result.getData());
            }
        });
    }
}
