/*
 * Checks that each pay way's success reaches the coin screen: WeChat through its callback
 * activity, and Alipay through a Robolectric shadow of PayTask. payFromCoinScreen opens the coin
 * screen, picks the first combo and the pay way by index, and taps pay.
 */
package com.example.juxianapp.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.user.MyCoinActivity;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yixiangtong.juxianapp.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The pay ways' answers reaching the paying screen. */
public class PayingTest extends UserTestBase {

    @Test
    public void wechatPaidCallbackCompletesThePayingScreen() {
        MyCoinActivity coins = payFromCoinScreen(2);
        waitToast("请先安装微信");
        // The screen stays open until WeChat's answer arrives.
        assertFalse(coins.isFinishing());

        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // ERR_OK delivered to the callback finishes both the callback and the coin screen waiting
        // on it.
        callback.onResp(paid);

        waitToast("充值成功");
        assertTrue(coins.isFinishing());
        assertTrue(callback.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void alipayPaidCompletesThePurchase() {
        MyCoinActivity coins = payFromCoinScreen(1);
        waitToast("充值成功");
        assertTrue(coins.isFinishing());
    }

    /** Picks the first coin combo and the pay way, and pays. */
    private MyCoinActivity payFromCoinScreen(int payWay) {
        MyCoinActivity coins = fromUserTab(userTab("13800000003"), R.id.tv_my_coin, MyCoinActivity.class);
        // The default pay way label shows once the screen has loaded.
        waitUntil(() -> text(coins, R.id.tv_pay_way).equals("余额支付"));
        clickRow(coins.findViewById(R.id.recycler_view), 0);
        click(coins.findViewById(R.id.rl_select_payway));
        choose(dialog(SelectPaywayDialog.class), payWay);
        click(coins.findViewById(R.id.tv_pay));
        return coins;
    }
}
