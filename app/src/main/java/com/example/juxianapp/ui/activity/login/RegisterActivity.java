/*
 * Registration screen: collects a phone number, a password typed twice and an optional share code,
 * lets the user show or hide each password and tick an agreement box, then posts the data as JSON
 * to the register endpoint. The register method validates the input in a fixed order and only then
 * calls toRegister. The success callback of toRegister opens PwdLoginActivity and closes this
 * screen. The agreement link opens WebActivity with a title and a URL.
 */
package com.example.juxianapp.ui.activity.login;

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
import com.example.juxianapp.ui.activity.WebActivity;
import com.example.juxianapp.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.edit_phone)
    EditText phoneEdit;

    @BindView(R.id.edit_password)
    EditText passwordEdit;

    @BindView(R.id.edit_password2)
    EditText passwordEdit2;

    @BindView(R.id.edit_share_code)
    EditText shareCodeEdit;

    @BindView(R.id.iv_check)
    ImageView checkIv;

    @BindView(R.id.iv_eyes)
    ImageView eyesIv;

    @BindView(R.id.iv_eyes2)
    ImageView eyesIv2;

    /**
     * Assigned in initView; toRegister depends on it being set before the register button is
     * clicked.
     */
    private IBaseApi iBaseApi;


    @Override
    protected void initView() {
        // Binding runs first so the annotated fields are non-null before any handler reads them.
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_eyes)
    public void eyes(){

        // The eye icon's selected state doubles as the visibility flag: selected means the
        // password shows as plain text, so each click flips both together.
        if(eyesIv.isSelected()){
            eyesIv.setSelected(false);
            //隐藏密码
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            eyesIv.setSelected(true);
            //显示密码
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.iv_eyes2)
    public void eyes2(){

        // Same toggle as eyes, for the confirmation field, with its own independent flag.
        if(eyesIv2.isSelected()){
            eyesIv2.setSelected(false);
            //隐藏密码
            passwordEdit2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            eyesIv2.setSelected(true);
            //显示密码
            passwordEdit2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.iv_check)
    public void check(){
        // The icon's selected state is the only record of agreement; register reads it later.
        checkIv.setSelected(!checkIv.isSelected());
    }

    /**
     * 注册
     */
    @OnClick(R.id.tv_register)
    public void register(){

        // Checks run in order: empty phone, then password mismatch, then agreement. The first
        // failure shows a toast and stops, so an empty phone with mismatched passwords reports
        // only the phone.
        String phone = phoneEdit.getText().toString();
        if(phone.isEmpty()){
            showToast("请输入手机号");
            return;
        }
        String password = passwordEdit.getText().toString();
        String password2 = passwordEdit2.getText().toString();
        // An empty password also gets the mismatch message, since equality alone would accept two
        // empty fields.
        if(!password2.equals(password)||password.isEmpty()){
            showToast("两次密码输入的不一致");
            return;
        }
        if(checkIv.isSelected()){
            toRegister(phone,password,shareCodeEdit.getText().toString());
        }else{
            showToast("请阅读并同意注册协议");
        }
    }

    private void toRegister(String phone,String password,String shareCode){

        JsonObject object = new JsonObject();
        object.addProperty("mobile",phone);
        object.addProperty("password",password);
        object.addProperty("shareCode",shareCode);
        // Body is one JSON object with the keys mobile, password and shareCode; the share code is
        // sent as typed, even if empty.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(object));

        addObserver(iBaseApi.register(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("注册成功,前往登录");
                // Finishing after starting the login screen keeps back navigation from returning
                // here.
                startActivity(new Intent(RegisterActivity.this,PwdLoginActivity.class));
                finish();
            }
        });

    }

    /**
     * 注册协议
     */
    @OnClick(R.id.tv_register_xieyi)
    public void registerXieyi(){

        Intent intent = new Intent(this,WebActivity.class);
        intent.putExtra("title","注册协议");
        intent.putExtra("url", Constant.REGISTER_XIEYI);
        startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back(){
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
