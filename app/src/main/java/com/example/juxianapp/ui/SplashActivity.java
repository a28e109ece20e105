/*
 * Shows the splash layout for about one second, then opens the code login screen when no login
 * data is stored, or MainActivity after copying the token into Constant.
 */
package com.example.juxianapp.ui;

import android.content.Intent;

import butterknife.ButterKnife;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.login.CodeLoginActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep runs off the main thread so the splash stays responsive; an
                    // interrupt skips openNextScreen and leaves the splash open.
                    Thread.sleep(1000);
                    openNextScreen();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 判断是否登录
     */
    private void openNextScreen() {
        if (SharedPreferencesHelp.getInstance(this).getLoginData() == null) {
            startActivity(new Intent(this, CodeLoginActivity.class));
        } else {
            Constant.token = SharedPreferencesHelp.getInstance(this).getLoginData().getToken();

            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing keeps the splash out of the back stack.
        finish();
    }

}
