/*
 * Signs a user in with a phone number and a one-time SMS code. getCode sends the number and, on
 * success, stores the returned key and starts a countdown on the get-code text. login later sends
 * the number, the code and that key together. Both requests go out as JSON bodies through the api
 * from initApi. A successful login goes through loginSuccess, which PwdLoginActivity also calls.
 * Links open the password login and registration screens on top of this one.
 */
package com.example.juxianapp.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.LoginData;
import com.example.juxianapp.network.bean.SmsCode;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.CountDownTimerUtils;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeTv;

    /**
     * Created in initView; getCode and login both use it, so they cannot work before initView has
     * run.
     */
    private IBaseApi iBaseApi;
    // 短信验证码key
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initView() {
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
        phoneEdit = findViewById(R.id.edit_phone);
        codeEdit = findViewById(R.id.edit_code);
        getCodeTv = findViewById(R.id.tv_get_code);
        getCodeTv.setOnClickListener(v -> getCode());
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_pwd_login).setOnClickListener(v -> startActivity(new Intent(this, PwdLoginActivity.class)));
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    @Override
    protected void initData() {
    }

    // 获取验证码
    private void getCode() {
        String phone = phoneEdit.getText().toString();
        // An empty number stops here with a toast and no request; the number is not checked any
        // further.
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        // For input 123 the body is {"mobile":"123"}, with content type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.getCode(body), new NetworkObserver<ApiResult<SmsCode>>() {
            @Override
            public void onSuccess(ApiResult<SmsCode> result) {
                // Overwrites any earlier key, so login pairs the typed code with the key from the
                // most recent successful request.
                key = result.getData().getKey();
                showToast("验证码已发送");
                // Runs 60000 ms in steps of 1000 ms, that is, 60 one-second ticks shown on
                // getCodeTv.
                new CountDownTimerUtils(CodeLoginActivity.this, getCodeTv, 60000, 1000).start();
            }
        });
    }

    // 登录
    private void login() {
        String phone = phoneEdit.getText().toString();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        String code = codeEdit.getText().toString();
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("code", code);
        // key is still null here if no code request has succeeded on this screen.
        jsonObject.addProperty("key", key);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.codeLogin(body), new NetworkObserver<ApiResult<LoginData>>() {
            @Override
            public void onSuccess(ApiResult<LoginData> result) {
                loginSuccess(CodeLoginActivity.this, result.getData());
            }
        });
    }

    /**
     * Keeps the login and its user, as SplashActivity and the screens read them, and opens the
     * main tabs in place of every login screen.
     */
    static void loginSuccess(Activity activity, LoginData data) {
        SharedPreferencesHelp.getInstance(activity).putLoginData(data);
        SharedPreferencesHelp.getInstance(activity).putUser(data.getUser());
        // Constant.token keeps the token in memory, next to the copy saved in preferences.
        Constant.token = data.getToken();
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, including any
        // stacked login or registration screens, before MainActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
