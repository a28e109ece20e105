package com.example.juxianapp;

import android.app.Application;

import com.example.juxianapp.utils.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;

public class MyApplication extends Application {

    public static MyApplication myApplication;
    /** WeChat API used for payment and sharing; created by initSdk. */
    public static IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
    }

    /** Starts the IM and registers the app with WeChat; MainActivity calls it once logged in. */
    public static void initSdk(Application app) {
        RongIM.init(app, "juxian");
        iwxapi = WXAPIFactory.createWXAPI(app, Constant.WX_APP_ID, true);
        iwxapi.registerApp(Constant.WX_APP_ID);
    }
}
