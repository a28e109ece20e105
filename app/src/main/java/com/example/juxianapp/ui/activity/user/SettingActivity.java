/*
 * Settings screen with account actions, a cache size display and clearing, a link to an info page,
 * and logout. onClick dispatches the five bound rows by view id. Clearing the cache, deleting the
 * account and logging out each go through a confirm dialog first, and account deletion needs two
 * dialogs in a row. Both deletion and logout end in loginOut, which wipes the in-memory token, the
 * chat session and the stored user and login data, then starts the code login screen in a fresh
 * task.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.WebActivity;
import com.example.juxianapp.ui.activity.login.CodeLoginActivity;
import com.example.juxianapp.utils.CacheDataManager;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.example.juxianapp.weight.DeleteAccountDialog;
import com.example.juxianapp.weight.TipsDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cache_size)
    TextView cacheSizeTv;

    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
    }

    @Override
    protected void initData() {
        // The API object must exist before deleteAccount can run, since that call goes through it.
        iBaseApi = initApi();

        // Shows the current cache size as soon as the screen has its data.
        initCacheSize();
    }

    @OnClick({R.id.rl_change_phone, R.id.rl_change_pwd, R.id.rl_clear_cache, R.id.rl_delete_account, R.id.tv_login_out})
    public void onClick(View view) {
        // Every case here must also be listed in the OnClick ids above, or it is never reached.
        switch (view.getId()) {
            case R.id.rl_change_phone:
                startActivity(new Intent(SettingActivity.this, ChangePhoneActivity.class));
                break;
            case R.id.rl_change_pwd:
                startActivity(new Intent(SettingActivity.this, ChangePwdActivity.class));
                break;
            case R.id.rl_clear_cache:
                TipsDialog dialog = new TipsDialog(this, "清除缓存？", "确定");
                dialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
                    @Override
                    public void confirm() {
                        CacheDataManager.clearAllCache(SettingActivity.this);
                        // Reads the size again after clearing, so the label shows the new total.
                        initCacheSize();
                    }
                });
                dialog.show();
                break;
            case R.id.rl_delete_account:
                TipsDialog tipsDialog = new TipsDialog(this, "注销账号？", "确定");
                tipsDialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
                    @Override
                    public void confirm() {
                        // Opens a second dialog after the first confirm, and only the second
                        // dialog's confirm calls deleteAccount.
                        DeleteAccountDialog deleteDialog = new DeleteAccountDialog(SettingActivity.this);
                        deleteDialog.setOnDeleteAccountListener(new DeleteAccountDialog.OnDeleteAccountListener() {
                            @Override
                            public void confirm() {
                                deleteAccount();
                            }
                        });
                        deleteDialog.show();
                    }
                });
                tipsDialog.show();
                break;
            case R.id.tv_login_out:
                showLoginOutTipsDialog();
                break;
        }
    }

    private void deleteAccount() {
        JsonObject object = new JsonObject();
        // The body is an empty JSON object, serialized as {} and sent with a JSON content type, so
        // the request carries no fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(object));
        addObserver(iBaseApi.cancelAccount(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("注销账号成功");

                // Once the server confirms deletion, local session state is wiped the same way as
                // a normal logout.
                loginOut();
            }
        });
    }

    @OnClick(R.id.rl_member_info)
    public void memberInfo() {
        // Opens the in-app web screen with a fixed title and the page address kept in Constant.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "个人信息收集清单");
        intent.putExtra("url", Constant.MEMBER_INFO_URL);
        startActivity(intent);
    }

    private void initCacheSize() {
        // If measuring the cache throws, the error is only printed and the label keeps its
        // previous text.
        try {
            cacheSizeTv.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    private void showLoginOutTipsDialog() {
        TipsDialog dialog = new TipsDialog(this, "退出登录？", "确定");
        dialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
            @Override
            public void confirm() {
                loginOut();
            }
        });
        dialog.show();
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // Clears the token held in memory; the stored copies are cleared below.
        Constant.token = "";
        // Ends the chat SDK's session so it does not stay connected as the old user.
        RongIM.getInstance().logout();
        SharedPreferencesHelp.getInstance(this).putUser(null);
        SharedPreferencesHelp.getInstance(this).putLoginData(null);
        Intent intent = new Intent(this, CodeLoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes this screen and every other one in the task,
        // so Back from the login screen cannot return into the logged-out app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
