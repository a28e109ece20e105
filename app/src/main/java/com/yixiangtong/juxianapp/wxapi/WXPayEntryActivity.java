/*
 * Receives WeChat Pay's result for the app: onCreate and onNewIntent hand each arriving intent to
 * the SDK's handleIntent, which calls back onResp. A pay response is sorted by its error code into
 * success, cancel or failure. Success goes to paySuccess, which checks the paying screens' static
 * instances in a fixed order and calls wxPaySuccess on the first one still open, or else shows a
 * toast. onResp finishes the activity after every response, so it stays up only long enough to
 * dispatch.
 */
package com.yixiangtong.juxianapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.juxianapp.ui.activity.ConversationActivity;
import com.example.juxianapp.ui.activity.CreateOrderActivity;
import com.example.juxianapp.ui.activity.apply.ApplyWorkActivity;
import com.example.juxianapp.ui.activity.user.MyCoinActivity;
import com.example.juxianapp.ui.activity.user.TaoCanActivity;
import com.example.juxianapp.ui.activity.user.VipActivity;
import com.example.juxianapp.utils.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：WeChat opens this component of the app's package after a payment. A successful
 * payment is handed to the paying screen still open (each keeps its last instance in a static field);
 * with none of them open (a booking paid from 我的预约, which reloads when it resumes) it is only told.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before handleIntent here and before any later onNewIntent, which
        // reuses it; it is built with the app's WeChat id from Constant.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent sees this delivery, not the one the
        // activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type skip the toasts and paySuccess but still reach finish below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                paySuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    // CreateOrderActivity comes last: it stays open under PaySuccessActivity after paying
    private void paySuccess() {
        // The chain is checked top to bottom and only the first open screen is told. If
        // MyCoinActivity and VipActivity are both open, only MyCoinActivity receives wxPaySuccess.
        if (open(MyCoinActivity.myCoinActivity)) {
            MyCoinActivity.myCoinActivity.wxPaySuccess();
        } else if (open(VipActivity.vipActivity)) {
            VipActivity.vipActivity.wxPaySuccess();
        } else if (open(TaoCanActivity.taoCanActivity)) {
            TaoCanActivity.taoCanActivity.wxPaySuccess();
        } else if (open(ApplyWorkActivity.applyWorkActivity)) {
            ApplyWorkActivity.applyWorkActivity.wxPaySuccess();
        } else if (open(ConversationActivity.conversationActivity)) {
            ConversationActivity.conversationActivity.wxPaySuccess();
        } else if (open(CreateOrderActivity.createOrderActivity)) {
            CreateOrderActivity.createOrderActivity.wxPaySuccess();
        } else {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean open(Activity activity) {
        // A static field can still hold a screen that has finished or been destroyed; such an
        // instance counts as closed, as does null.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
