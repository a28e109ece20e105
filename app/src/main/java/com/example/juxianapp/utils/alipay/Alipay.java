/*
 * Runs an Alipay payment for a prepared order string on a background thread and hands the SDK's
 * result map back to the caller's Handler. Construct it with the activity, order string and
 * handler, then call pay once for each attempt.
 */
package com.example.juxianapp.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class Alipay {
    private Handler mHandler;
    private Activity activity;
    private String orderInfo;

    public Alipay(Activity activity, String orderInfo, Handler handler){
        mHandler = handler;
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    public void pay(){
        Runnable payRunnable = new  Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the user finishes or leaves the payment flow, and the true
                // flag asks the SDK to show its own loading UI.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // The receiving Handler must match what == 1001 to pick out this message; obj
                // carries the raw result map.
                msg.what = 1001;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }
}
