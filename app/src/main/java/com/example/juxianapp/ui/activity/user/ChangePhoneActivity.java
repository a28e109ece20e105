/*
 * Lets the user replace the bound mobile number in two steps. getCode posts the typed number to
 * request an SMS code and keeps the key the server returns. confirm then checks both fields, and
 * changePhone posts the number, the code and that key together. The key field is the state shared
 * between the two requests, so a code has to be requested before confirming for the key to be
 * filled. The current number comes from the stored user, and the screen closes on success or on
 * back.
 */
package com.example.juxianapp.ui.activity.user;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.SmsCode;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.utils.BaseUtils;
import com.example.juxianapp.utils.CountDownTimerUtils;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改手机号
 */
public class ChangePhoneActivity extends BaseActivity{

    @BindView(R.id.edit_phone)
    EditText phoneEdit;
    @BindView(R.id.edit_code)
    EditText codeEdit;
    @BindView(R.id.tv_get_code)
    TextView getCodeTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;

    private IBaseApi iBaseApi;
    // 短信验证码key
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }
    @Override
    protected void initView() {
        // Binds the annotated view fields and click handlers; those fields stay null until this
        // runs.
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // Reads the saved user's mobile and shows it through BaseUtils.phoneTuoMin, after the
        // fixed prefix text.
        String mobile = SharedPreferencesHelp.getInstance(this).getUser().getMobile();
        phoneTv.setText("当前绑定" + BaseUtils.phoneTuoMin(mobile));
    }

    // 获取验证码
    @OnClick(R.id.tv_get_code)
    public void getCode() {
        String phone = phoneEdit.getText().toString();
        // Only emptiness is checked, so any non-empty text is sent as the number.
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        // 发送验证码
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        // The body is the JSON object with a single mobile property, sent as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(jsonObject));
        addObserver(iBaseApi.getCode(body), new NetworkObserver<ApiResult<SmsCode>>() {
            @Override
            public void onSuccess(ApiResult<SmsCode> result) {
                // Keeps the key that changePhone sends back along with the code the user types.
                key = result.getData().getKey();
                showToast("验证码已发送");
                // Starts CountDownTimerUtils on the get-code button with a total of 60000 ms and a
                // 1000 ms interval, which is 60 ticks.
                new CountDownTimerUtils(ChangePhoneActivity.this, getCodeTv, 60000, 1000).start();
            }
        });
    }

    // 确定
    @OnClick(R.id.tv_confirm)
    public void confirm() {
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

        // Reached only when both the number and the code fields are non-empty.
        changePhone(phone, code);
    }

    private void changePhone(String mobile, String code) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("code", code);
        // key holds whatever the last successful getCode stored, and stays null if no code request
        // has succeeded yet.
        jsonObject.addProperty("key", key);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(jsonObject));
        addObserver(iBaseApi.changePhone(body), new BaseActivity.NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("修改手机号成功");
                // The screen closes only from this success callback, after the server has accepted
                // the change.
                finish();
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
