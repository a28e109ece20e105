/*
 * Follows the talent's received-orders list, first through the full life of one order and then
 * through which statuses each tab lists. The lifecycle test starts on the customer side, paying an
 * unpaid order from the bookings list. The talent then accepts it, opens chat, starts it with the
 * order's code and completes it, and the stored order's status moves 1, 2, 6, 3. Each step reopens
 * the tab where the order should now be, so a wrong move shows up as a missing row.
 */
package com.example.juxianapp.orders;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.ConversationActivity;
import com.example.juxianapp.ui.activity.user.MyOrderActivity;
import com.example.juxianapp.ui.activity.user.MyYuyueActivity;
import com.example.juxianapp.weight.ConfirmOrderDialog;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

/** The orders a talent received (我的订单), their status tabs and the row buttons. */
public class OrdersReceivedTest extends OrdersTestBase {

    private MyOrderActivity open() {
        return fromUserTab(userTab(TALENT), R.id.tv_my_order, MyOrderActivity.class);
    }

    @Test
    public void customerPaysThenTalentAcceptsStartsWithTheCodeAndCompletes() {
        JsonObject order = placeOrder(false);
        MyYuyueActivity bookings = fromUserTab(userTab(CUSTOMER), R.id.tv_my_yuyue, MyYuyueActivity.class);
        // Pays from the row of the to-pay tab; row 0 in the pay way dialog is balance.
        click(row(tab(bookings, R.id.rl_tab2, 1), 0).findViewById(R.id.tv_confirm));
        waitUntil(() -> latestDialog() instanceof SelectPaywayDialog);
        click(row(latestDialog().findViewById(R.id.recycler_view), 0));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitToast("支付成功");
        assertEquals(1, status(order));
        // The customer's 100.00 is spent in full.
        assertEquals("0.00", server.store().balance(CUSTOMER));

        MyOrderActivity screen = open();
        View row = row(tab(screen, R.id.rl_tab2, 1), 0);
        assertEquals("王经理", text(row, R.id.tv_name));
        click(row.findViewById(R.id.tv_chat));
        // The chat screen isn't launched; only the intent it would start is checked.
        Intent chat = nextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", chat.getStringExtra("targetId"));

        assertEquals("确认接单", text(row, R.id.tv_confirm));
        click(row.findViewById(R.id.tv_confirm));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitToast("接单成功");
        assertEquals(2, status(order));

        row = row(tab(screen, R.id.rl_tab3, 1), 0);
        assertEquals("确认服务", text(row, R.id.tv_confirm));
        click(row.findViewById(R.id.tv_confirm));
        Dialog code = latestDialog();
        ((EditText) code.findViewById(R.id.edit_code)).setText(order.get("code").getAsString());
        click(code.findViewById(R.id.tv_confirm));
        // The exact class shows that the code was accepted and the confirm dialog came next, not
        // another code prompt.
        assertEquals(ConfirmOrderDialog.class, latestDialog().getClass());
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitToast("确认服务成功");
        assertEquals(6, status(order));

        row = row(tab(screen, R.id.rl_tab4, 1), 0);
        assertEquals("完成服务", text(row, R.id.tv_confirm));
        click(row.findViewById(R.id.tv_confirm));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitToast("确认服务完成");
        assertEquals(3, status(order));
        // Completion pays the 100.00 to the talent.
        assertEquals("100.00", server.store().balance(TALENT));
        // The talent sees status 3 as "已完成" on the fifth tab, while the customer sees the same
        // status as awaiting a rating.
        assertEquals("已完成", text(row(tab(screen, R.id.rl_tab5, 1), 0), R.id.tv_status));
    }

    @Test
    public void eachTabListsTheStatusesItsTitleNames() {
        for (int status = 0; status <= 6; status++) {
            // Seven orders, one for each status 0 to 6.
            placeOrder(false).addProperty("order_status", status);
        }
        MyOrderActivity screen = open();

        // Only six rows are listed: the unpaid order, status 0, never shows on the talent's side.
        // Rows come newest first, so status 6 leads.
        assertEquals(Arrays.asList("全部", "服务中", "已拒单", "已取消", "已完成", "待服务", "待接单"),
                tabRows(screen, R.id.tv_tab1, R.id.rl_tab1, 6));
        assertEquals(Arrays.asList("待接单", "待接单"), tabRows(screen, R.id.tv_tab2, R.id.rl_tab2, 1));
        assertEquals(Arrays.asList("待服务", "待服务"), tabRows(screen, R.id.tv_tab3, R.id.rl_tab3, 1));
        assertEquals(Arrays.asList("服务中", "服务中"), tabRows(screen, R.id.tv_tab4, R.id.rl_tab4, 1));
        assertEquals(Arrays.asList("已完成", "已完成"), tabRows(screen, R.id.tv_tab5, R.id.rl_tab5, 1));
        // The last tab holds both refused (5) and cancelled (4) orders.
        assertEquals(Arrays.asList("已取消", "已拒单", "已取消"), tabRows(screen, R.id.tv_tab6, R.id.rl_tab6, 2));
    }
}
