/*
 * Buys coins, VIP and a service package from their user-tab screens, then checks the server
 * store's balances, members and trades. Balance payments either succeed or are refused for lack of
 * funds. Alipay without a shadowed PayTask, and WeChat that the app reports as not installed, both
 * leave the trade unpaid. Each purchase first creates a trade, which is why even a refused payment
 * leaves trades().get(0) in place with paid 0.
 */
package com.example.juxianapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.WebActivity;
import com.example.juxianapp.ui.activity.user.CoinRecordActivity;
import com.example.juxianapp.ui.activity.user.MyCoinActivity;
import com.example.juxianapp.ui.activity.user.TaoCanActivity;
import com.example.juxianapp.ui.activity.user.VipActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Coins, VIP and service packages, each bought by creating an order and paying it. */
public class PurchaseTest extends UserTestBase {

    @Test
    public void coinsBoughtWithBalanceAreAdded() {
        MyCoinActivity coins = fromUserTab(userTab("13800000003"), R.id.tv_my_coin, MyCoinActivity.class);
        // The screen starts with 50 coins and the balance pay way selected.
        waitUntil(() -> text(coins, R.id.tv_coin).equals("50") && text(coins, R.id.tv_pay_way).equals("余额支付"));
        click(coins.findViewById(R.id.tv_record));
        CoinRecordActivity record = follow(CoinRecordActivity.class);
        assertEquals(10, ((RecyclerView) record.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // After row 1 is paid, the balance is 50.00 and the coins are 105, 55 more than before.
        clickRow(coins.findViewById(R.id.recycler_view), 1);
        click(coins.findViewById(R.id.tv_pay));
        waitToast("充值成功");

        assertTrue(coins.isFinishing());
        assertEquals("50.00", server.store().balance("13800000003"));
        // Reopening the coin screen from the main screen shows the new coin total loaded afresh.
        click(mainScreen.get().findViewById(R.id.tv_my_coin));
        MyCoinActivity again = follow(MyCoinActivity.class);
        waitUntil(() -> text(again, R.id.tv_coin).equals("105"));
    }

    @Test
    public void balanceShortOfThePriceIsRefused() {
        MyCoinActivity coins = fromUserTab(userTab("13800000001"), R.id.tv_my_coin, MyCoinActivity.class);
        waitUntil(() -> text(coins, R.id.tv_pay_way).equals("余额支付"));
        clickRow(coins.findViewById(R.id.recycler_view), 0);
        click(coins.findViewById(R.id.tv_pay));
        // This member's balance is short of the first combo's price, so the payment is refused and
        // the screen stays open.
        waitToast("余额不足");

        assertFalse(coins.isFinishing());
        assertEquals(0, server.store().member("13800000001").get("coin").getAsInt());
        // The trade was still created but stays unpaid, and no coins were added.
        assertEquals(0, server.store().trades().get(0).get("paid").getAsInt());
    }

    @Test
    public void vipBoughtWithBalanceShowsOnUserTab() {
        VipActivity vip = fromUserTab(userTab("13800000003"), R.id.tv_vip, VipActivity.class);
        assertEquals("王经理", text(vip, R.id.tv_name));
        waitUntil(() -> text(vip, R.id.tv_vip_desc).startsWith("30天"));
        click(vip.findViewById(R.id.tv_use_info));
        Intent use = nextStartedActivity();
        assertEquals(WebActivity.class.getName(), use.getComponent().getClassName());
        // Usage info is a web page, so the started intent is checked instead of a launched screen.
        assertEquals(Constant.VIP_INFO_URL, use.getStringExtra("url"));

        click(vip.findViewById(R.id.tv_open_vip));
        // Choice 0 pays from the balance, which ends at 70.00.
        choose(dialog(SelectPaywayDialog.class), 0);
        waitToast("购买成功");

        assertTrue(vip.isFinishing());
        assertEquals("70.00", server.store().balance("13800000003"));
        backToUserTab();
        waitUntil(() -> text(mainScreen.get(), R.id.tv_vip).equals("VIP会员"));
    }

    @Test
    public void alipayLeftUnpaidFails() {
        VipActivity vip = fromUserTab(userTab("13800000003"), R.id.tv_vip, VipActivity.class);
        waitUntil(() -> text(vip, R.id.tv_vip_desc).startsWith("30天"));
        click(vip.findViewById(R.id.tv_open_vip));
        choose(dialog(SelectPaywayDialog.class), 1);
        // No PayTask shadow is set here, so Alipay does not report paid and the app says the
        // payment failed.
        waitToast("支付失败");

        assertFalse(vip.isFinishing());
        // The balance is untouched and the trade stays unpaid.
        assertEquals("100.00", server.store().balance("13800000003"));
        assertEquals(0, server.store().trades().get(0).get("paid").getAsInt());
    }

    @Test
    public void packageBoughtWithBalance() {
        TaoCanActivity taocan = fromUserTab(userTab("13800000003"), R.id.tv_taocan, TaoCanActivity.class);
        // Both the package description and the pay way label are awaited before a row is chosen.
        waitUntil(() -> text(taocan, R.id.tv_desc).startsWith("购买服务套餐") && text(taocan, R.id.tv_pay_way).equals("余额支付"));
        clickRow(taocan.findViewById(R.id.recycler_view), 0);
        click(taocan.findViewById(R.id.tv_pay));
        waitToast("购买成功");

        assertTrue(taocan.isFinishing());
        // The first package leaves a balance of 90.10 and sets a package end on the member.
        assertEquals("90.10", server.store().balance("13800000003"));
        assertTrue(server.store().member("13800000003").has("package_end"));
    }

    @Test
    public void wechatNotInstalledIsSaid() {
        TaoCanActivity taocan = fromUserTab(userTab("13800000003"), R.id.tv_taocan, TaoCanActivity.class);
        waitUntil(() -> text(taocan, R.id.tv_pay_way).equals("余额支付"));
        clickRow(taocan.findViewById(R.id.recycler_view), 0);
        click(taocan.findViewById(R.id.rl_select_payway));
        choose(dialog(SelectPaywayDialog.class), 2);
        // Choice 2 is WeChat pay, as the pay-way label now confirms.
        assertEquals("微信支付", text(taocan, R.id.tv_pay_way));
        click(taocan.findViewById(R.id.tv_pay));
        waitToast("请先安装微信");

        assertFalse(taocan.isFinishing());
        JsonObject trade = server.store().trades().get(0);
        assertEquals(0, trade.get("paid").getAsInt());
    }
}
