/*
 * Opens one order's details as the customer (type 0) or the talent (type 1) and checks the status
 * text, the bottom buttons and the effect of each button on the stored order. The screen field
 * holds the current details, set through loaded or shownTo, and text, shown and startWithCode all
 * read it. Most tests reach the details from the bookings or received-orders list, the way a
 * member would; eachRoleSeesTheButtonsOfItsStatus builds the screen from an intent for each status
 * instead. Orders come from placeOrder, and the test changes the returned object directly to set a
 * status or end time.
 */
package com.example.juxianapp.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.CreateOrderActivity;
import com.example.juxianapp.ui.activity.user.MyOrderActivity;
import com.example.juxianapp.ui.activity.user.MyYuyueActivity;
import com.example.juxianapp.ui.activity.user.OrderDetailsActivity;
import com.example.juxianapp.weight.CancelReasonDialog;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One order's details for the customer (type 0) and the talent (type 1), and their buttons. */
public class OrderDetailsTest extends OrdersTestBase {

    /**
     * The details screen in use; it is replaced whenever a new one is opened or rebuilt.
     */
    private OrderDetailsActivity screen;

    /** As the customer, opens the booking on the bookings tab from its row. */
    private void openAsCustomer(int tab) {
        MyYuyueActivity bookings = fromUserTab(userTab(CUSTOMER), R.id.tv_my_yuyue, MyYuyueActivity.class);
        click(row(tab(bookings, tab, 1), 0));
        loaded(follow(OrderDetailsActivity.class));
    }

    /** As the talent, opens the order on the orders-received tab from its row. */
    private void openAsTalent(int tab) {
        MyOrderActivity orders = fromUserTab(userTab(TALENT), R.id.tv_my_order, MyOrderActivity.class);
        click(row(tab(orders, tab, 1), 0));
        loaded(follow(OrderDetailsActivity.class));
    }

    private void loaded(OrderDetailsActivity details) {
        screen = details;
        // The order number shows only once the details have loaded, so it marks the screen as
        // ready.
        waitUntil(() -> !text(R.id.tv_order_sn).isEmpty());
    }

    private String text(int id) {
        return text(screen, id);
    }

    /** The status and the bottom buttons shown, e.g. "待接单 拒绝接单 确认接单". */
    private String shown() {
        StringBuilder shown = new StringBuilder(text(R.id.tv_status));
        // Buttons count only while the bottom bar is visible, so a status without actions gives
        // just its text, such as "已取消".
        boolean bar = screen.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE;
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_confirm}) {
            if (bar && screen.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.append(' ').append(text(id));
            }
        }
        return shown.toString();
    }

    /** Types the code into ConfirmCodeDialog, then confirms ConfirmOrderDialog. */
    private void startWithCode(String code) {
        click(screen.findViewById(R.id.tv_confirm));
        Dialog codeDialog = latestDialog();
        ((EditText) codeDialog.findViewById(R.id.edit_code)).setText(code);
        click(codeDialog.findViewById(R.id.tv_confirm));
        // A correct code opens the confirm dialog, whose button is pressed here; with a wrong code
        // this last click lands on the code dialog again.
        click(latestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void customerCancelsAnUnpaidOrderWithAReason() {
        JsonObject order = placeOrder(false);
        openAsCustomer(R.id.rl_tab2);
        assertEquals("待支付 取消订单 立即支付", shown());
        assertEquals("￥100.00", text(R.id.tv_total_price));

        click(screen.findViewById(R.id.tv_cancel));
        Dialog confirm = latestDialog();
        // The confirm dialog's second text line stays hidden for an unpaid order.
        assertEquals(View.GONE, confirm.findViewById(R.id.text1).getVisibility());
        click(confirm.findViewById(R.id.tv_confirm));
        waitUntil(() -> latestDialog() instanceof CancelReasonDialog);
        Dialog reasons = latestDialog();
        // Reason row 0 is the text saved below as cancel_reason.
        click(row(reasons.findViewById(R.id.recycler_view), 0));
        click(reasons.findViewById(R.id.tv_confirm));

        waitUntil(() -> "已取消".equals(text(R.id.tv_status)));
        assertEquals("已取消", shown());
        // Status 4 is a cancelled order.
        assertEquals(4, status(order));
        assertEquals("时间安排有变", order.get("cancel_reason").getAsString());
    }

    @Test
    public void talentStartsTheServiceOnlyWithTheCustomersCodeThenCompletesIt() {
        JsonObject order = placeOrder(true);
        order.addProperty("order_status", 2);
        openAsTalent(R.id.rl_tab3);
        assertEquals("待服务 确认服务", shown());
        String code = order.get("code").getAsString();

        // The wrong code always differs from the real one: 4321 if the real code is 1234,
        // otherwise 1234.
        startWithCode(code.equals("1234") ? "4321" : "1234");
        waitToast("服务码错误");
        // A rejected code leaves the order accepted, at status 2.
        assertEquals(2, status(order));

        startWithCode(code);
        waitUntil(() -> "服务中".equals(text(R.id.tv_status)));
        assertEquals(6, status(order));
        assertEquals("服务中 完成服务", shown());
        // Right after starting, just under two hours remain, so the countdown reads 01:59 and some
        // seconds.
        waitUntil(() -> text(R.id.tv_end_time).startsWith("倒计时01:59:"));

        click(screen.findViewById(R.id.tv_confirm));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> "待评价".equals(text(R.id.tv_status)));
        assertEquals("待评价", shown());
        // Once the service is completed the countdown text is cleared.
        assertEquals("", text(R.id.tv_end_time));
        assertEquals(3, status(order));
    }

    @Test
    public void talentRefusesAnOrderWhichRefundsTheCustomerThenDeletesIt() {
        JsonObject order = placeOrder(true);
        openAsTalent(R.id.rl_tab2);
        assertEquals("待接单 拒绝接单 确认接单", shown());

        click(screen.findViewById(R.id.tv_cancel));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> "已拒单".equals(text(R.id.tv_status)));
        assertEquals("已拒单 删除订单", shown());
        assertEquals(5, status(order));
        // Refusing a paid order gives the customer's 100.00 back.
        assertEquals("100.00", server.store().balance(CUSTOMER));

        click(screen.findViewById(R.id.tv_confirm));
        click(latestDialog().findViewById(R.id.tv_confirm));
        // Deleting closes the details screen, so the test waits for it to finish.
        waitUntil(() -> screen.isFinishing());
        assertEquals("删除成功", toast());
        assertEquals(1, order.get("deleted_by_talent").getAsInt());
    }

    @Test
    public void inServiceCountdownWarnsWhenFiveMinutesRemain() {
        JsonObject order = placeOrder(true);
        order.addProperty("order_status", 6);
        // end_time is in Unix seconds; now plus 200 seconds is 3 minutes 20 seconds, shown as
        // 00:03 and under the five-minute mark.
        order.addProperty("end_time", System.currentTimeMillis() / 1000 + 200);
        openAsTalent(R.id.rl_tab4);

        waitUntil(() -> text(R.id.tv_end_time).startsWith("倒计时00:03:"));
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // A list of exactly one sentence means the warning was spoken once.
        assertEquals(Arrays.asList("您的服务即将结束，请确认完成服务"), speech.getSpokenTextList());
    }

    @Test
    public void customerRatesACompletedServiceWithTheDefaultFiveStars() {
        // Status 3 is a completed service waiting for a rating.
        placeOrder(true).addProperty("order_status", 3);
        openAsCustomer(R.id.rl_tab4);
        assertEquals("待评价 立即评价", shown());

        click(screen.findViewById(R.id.tv_confirm));
        Dialog comment = latestDialog();
        ((EditText) comment.findViewById(R.id.edit_text)).setText("很专业");
        click(comment.findViewById(R.id.tv_confirm));

        waitToast("评价成功");
        assertEquals("很专业", newestComment().get("content").getAsString());
        // The rating bar is left untouched, so the stored rating is its default of five.
        assertEquals(5, newestComment().get("start_num").getAsInt());
    }

    @Test
    public void customerPaysAndBooksAgainFromTheDetails() {
        JsonObject order = placeOrder(false);
        openAsCustomer(R.id.rl_tab2);
        click(screen.findViewById(R.id.tv_confirm));
        waitUntil(() -> latestDialog() instanceof SelectPaywayDialog);
        // Row 0 pays by balance, which takes the order straight to status 1.
        click(row(latestDialog().findViewById(R.id.recycler_view), 0));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> "待接单".equals(text(R.id.tv_status)));
        assertEquals(1, status(order));

        // Status 5, refused, is written into the store, and a new screen is built from the same
        // intent so it reloads and shows that status.
        order.addProperty("order_status", 5);
        screen = Robolectric.buildActivity(OrderDetailsActivity.class, screen.getIntent()).setup().get();
        loaded(screen);
        click(screen.findViewById(R.id.tv_confirm));
        // The book-again button opens the order screen for the order's service, id 1.
        assertEquals(1, follow(CreateOrderActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void eachRoleSeesTheButtonsOfItsStatus() {
        // One order is reused, and its status is cycled from 0 to 6.
        JsonObject order = placeOrder(false);
        List<String> customer = new ArrayList<>();
        List<String> talent = new ArrayList<>();
        for (int status = 0; status <= 6; status++) {
            order.addProperty("order_status", status);
            // Each role logs in again before its screen is built, so every status is read once per
            // role.
            customer.add(shownTo(CUSTOMER, order, 0));
            talent.add(shownTo(TALENT, order, 1));
        }

        assertEquals(Arrays.asList("待支付 取消订单 立即支付", "待接单", "待服务", "待评价 立即评价", "已取消",
                "已拒单 再下一单", "服务中 完成服务"), customer);
        assertEquals(Arrays.asList("待支付", "待接单 拒绝接单 确认接单", "待服务 确认服务", "待评价", "已取消",
                "已拒单 删除订单", "服务中 完成服务"), talent);
    }

    /** What the member sees on the details opened as the lists open them (order_id and type). */
    private String shownTo(String mobile, JsonObject order, int type) {
        // Logs in as the member, then builds the details with the same order_id and type extras
        // the lists pass.
        login(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("order_id", order.get("id").getAsInt()).putExtra("type", type);
        ActivityController<OrderDetailsActivity> details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup();
        screen = details.get();
        // This waits on the status text rather than the order number, since only the status is
        // needed here.
        waitUntil(() -> !text(R.id.tv_status).isEmpty());
        String shown = shown();
        // The screen is destroyed before returning, so every status and role gets a fresh one.
        details.destroy();
        return shown;
    }
}
