/*
 * Drives the wallet screens of member 13800000003 against the test server and checks both what the
 * screens show and what the server's store records. Each test seeds or changes the store first,
 * then opens the wallet from the user tab. Each screen loads its figures asynchronously, so every
 * reading is preceded by a waitUntil on a value the load produces. Withdrawal tests go through
 * fromWallet, which only returns once the withdrawal screen has its ways and balance. They then
 * inspect the single request stored by the server through onlyWithdrawal.
 */
package com.example.juxianapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.user.MyWalletActivity;
import com.example.juxianapp.ui.activity.user.TakeMoneyActivity;
import com.example.juxianapp.ui.activity.user.WalletRecordActivity;
import com.example.juxianapp.weight.SelectTakeMoneyWayDialog;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

/** The wallet's figures, its paged records and withdrawal by each way. */
public class WalletTest extends UserTestBase {

    @Test
    public void walletShowsFiguresAndPagedRecords() {
        // The balance is set before any call so the twelve applications below draw it down from a
        // known 1000.00.
        server.store().setBalance("13800000003", "1000.00");
        // Twelve 1-yuan applications make 1000.00 − 12 × 1 = 988.00 and give one record more than
        // a first page of ten, so load-more has two rows left to fetch.
        for (int i = 0; i < 12; i++) {
            call("13800000003", "api/member_withdraw/apply",
                    "{\"apply_money\":\"1\",\"transfer_type\":\"wechatpay\",\"realname\":\"王经理\",\"mobile\":\"13800000003\"}");
        }
        // The wallet screen is only opened after the withdrawals, so its first load already
        // reflects them.
        MyWalletActivity wallet = fromUserTab(userTab("13800000003"), R.id.tv_wallet, MyWalletActivity.class);
        // The balance arrives asynchronously; waiting on it guarantees the other figures on the
        // screen are loaded too before they are read.
        waitUntil(() -> text(wallet, R.id.tv_money).equals("988.00"));
        // The withdrawable amount matches the balance here, and income stays 0.00 because
        // withdrawals only subtract.
        assertEquals("988.00", text(wallet, R.id.tv_take_money_num));
        assertEquals("0.00", text(wallet, R.id.tv_income));

        click(wallet.findViewById(R.id.tv_record));
        WalletRecordActivity records = follow(WalletRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The first page holds ten of the twelve records.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // A withdrawal is listed as a negative amount, so the 1-yuan application reads -1.00元.
        assertEquals("-1.00元", text(row(list, 0), R.id.tv_money));
        ((SmartRefreshLayout) records.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Load-more appends the remaining two records, 10 + 2 = 12; a page that replaced the list
        // instead of appending would stop at 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void bankWithdrawalIsRecorded() {
        // Starts from the store's balance of 100.00, which fromWallet waits for, so the bank way
        // shown first is the default.
        TakeMoneyActivity take = fromWallet();
        assertEquals(View.VISIBLE, take.findViewById(R.id.ll_bank).getVisibility());
        // The 全部 button fills in the whole balance, 100.00, before the amount is overwritten with
        // 30.
        click(take.findViewById(R.id.tv_all));
        assertEquals("100.00", text(take, R.id.edit_money));
        type(take, R.id.edit_money, "30");
        typeOwner(take);
        type(take, R.id.edit_bank_name, "招商银行");
        type(take, R.id.edit_bank_card, "6225880000000001");
        click(take.findViewById(R.id.tv_confirm));
        // The success toast follows the server's answer, so the store holds the request from here
        // on.
        waitToast("申请成功");

        // A successful application closes the withdrawal screen.
        assertTrue(take.isFinishing());
        JsonObject request = onlyWithdrawal();
        assertEquals("bank", request.get("transfer_type").getAsString());
        assertEquals("招商银行", request.get("bank_name").getAsString());
        assertEquals("6225880000000001", request.get("account_number").getAsString());
        // The typed 30 is stored with two decimals, and the balance drops from 100.00 to 70.00.
        assertEquals("30.00", request.get("apply_money").getAsString());
        assertEquals("70.00", server.store().balance("13800000003"));
    }

    @Test
    public void alipayWithdrawalAsksForTheAccount() {
        TakeMoneyActivity take = fromWallet();
        // Position 1 in the ways dialog is Alipay, which swaps the bank fields for the Alipay
        // account field.
        chooseWay(take, 1);
        assertEquals(View.GONE, take.findViewById(R.id.ll_bank).getVisibility());
        assertEquals(View.VISIBLE, take.findViewById(R.id.ll_alipay).getVisibility());
        type(take, R.id.edit_money, "20");
        typeOwner(take);
        // With the account left empty the screen refuses before sending anything, so the store
        // stays without withdrawals.
        click(take.findViewById(R.id.tv_confirm));
        waitToast("请输入支付宝账号");
        assertTrue(server.store().withdrawals().isEmpty());

        // Filling in the account and confirming again sends the single request that onlyWithdrawal
        // expects.
        type(take, R.id.edit_alipay_account, "wang@example.com");
        click(take.findViewById(R.id.tv_confirm));
        waitToast("申请成功");
        JsonObject request = onlyWithdrawal();
        assertEquals("alipay", request.get("transfer_type").getAsString());
        assertEquals("wang@example.com", request.get("account_number").getAsString());
    }

    @Test
    public void wechatWithdrawalNeedsNoAccount() {
        TakeMoneyActivity take = fromWallet();
        // Position 2 is WeChat Pay, which hides both the bank and the Alipay fields.
        chooseWay(take, 2);
        assertEquals(View.GONE, take.findViewById(R.id.ll_bank).getVisibility());
        assertEquals(View.GONE, take.findViewById(R.id.ll_alipay).getVisibility());
        type(take, R.id.edit_money, "20");
        typeOwner(take);
        click(take.findViewById(R.id.tv_confirm));
        waitToast("申请成功");

        JsonObject request = onlyWithdrawal();
        assertEquals("wechatpay", request.get("transfer_type").getAsString());
        // With no account field shown, the request carries an empty account_number.
        assertEquals("", request.get("account_number").getAsString());
        // Withdrawing 20 from 100.00 leaves 80.00.
        assertEquals("80.00", server.store().balance("13800000003"));
    }

    /** The withdrawal screen as the wallet opens it, its ways loaded. */
    private TakeMoneyActivity fromWallet() {
        MyWalletActivity wallet = fromUserTab(userTab("13800000003"), R.id.tv_wallet, MyWalletActivity.class);
        waitUntil(() -> text(wallet, R.id.tv_money).equals("100.00"));
        click(wallet.findViewById(R.id.tv_take_money));
        TakeMoneyActivity take = follow(TakeMoneyActivity.class);
        // The way label fills in once the ways are loaded, and 银行卡 is the default, which the bank
        // test relies on.
        waitUntil(() -> text(take, R.id.tv_take_money_way).equals("银行卡"));
        assertEquals("100.00", text(take, R.id.tv_money));
        return take;
    }

    /**
     * Opens the ways dialog from the withdrawal screen, checks its title and picks the way at the
     * given position through the base class's choose.
     */
    private void chooseWay(TakeMoneyActivity take, int position) {
        click(take.findViewById(R.id.rl_take_money_way));
        Dialog ways = dialog(SelectTakeMoneyWayDialog.class);
        assertEquals("选择提现方式", ((TextView) ways.findViewById(R.id.tv_title)).getText().toString());
        choose(ways, position);
    }

    private void typeOwner(TakeMoneyActivity take) {
        type(take, R.id.edit_real_name, "王经理");
        type(take, R.id.edit_phone, "13800000003");
    }

    /**
     * Fails unless the store holds exactly one withdrawal request, so a rejected first attempt
     * that still reached the server would be caught.
     */
    private JsonObject onlyWithdrawal() {
        List<JsonObject> requests = server.store().withdrawals();
        assertEquals(1, requests.size());
        return requests.get(0);
    }
}
