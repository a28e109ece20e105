/*
 * Builds a WeChat Pay request from server-supplied order fields and sends it through the app-wide
 * iwxapi held by MyApplication. When WeChat is not installed, no request is sent and only a short
 * toast asks the user to install it.
 */
package com.example.juxianapp.utils.wxpay;

import android.app.Activity;
import android.widget.Toast;

import com.example.juxianapp.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WxPay {
    WxPayData wxPayData;
    Activity activity;

    public WxPay(Activity activity, WxPayData wxPayData){
        this.activity = activity;
        this.wxPayData = wxPayData;
    }

    public void pay(){
        if (MyApplication.iwxapi.isWXAppInstalled()){
            PayReq req = new PayReq();
            req.appId = wxPayData.getAppid();
            req.partnerId = wxPayData.getPartnerid();
            req.prepayId = wxPayData.getPrepayid();
            req.packageValue = wxPayData.getPackageX();
            req.nonceStr = wxPayData.getNoncestr();
            // PayReq.timeStamp is a String field, so the timestamp is turned into its string form
            // here.
            req.timeStamp = String.valueOf(wxPayData.getTimestamp());
            req.sign = wxPayData.getSign();

            MyApplication.iwxapi.sendReq(req);
        }else {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
