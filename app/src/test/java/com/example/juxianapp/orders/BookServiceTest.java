/*
 * Books a talent's service as CUSTOMER through the order screen reached from the talent's details,
 * then checks what the server store holds afterwards. openBooking leaves the order screen in the
 * screen field once its name, price, time and default pay way have loaded. The text, type,
 * fillContact and payWay helpers all act on that field, so they need openBooking first. The tests
 * cover a full balance payment with the service length, time and address changed, the order in
 * which contact fields are checked, and payment ways that leave the order unpaid.
 */
package com.example.juxianapp.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.CreateOrderActivity;
import com.example.juxianapp.ui.activity.HomeDetailsActivity;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.activity.SelectAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A customer books a talent's service from the talent's details and pays for it. */
public class BookServiceTest extends OrdersTestBase {

    /**
     * The order screen of the current test, set by openBooking and read by every helper below.
     */
    private CreateOrderActivity screen;

    /** As the customer, taps 张阿姨 (service 1) in the home tab's list, then the book button of her details. */
    private void openBooking() {
        login(CUSTOMER);
        // The location permissions are granted before MainActivity is built, so setup runs without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView talents = main.findViewById(R.id.recycler_view);
        waitUntil(() -> talents.getAdapter().getItemCount() > 0);
        int position = 0;
        // Rows are scanned in order until the name matches; the loop has no bound, so the named
        // talent must be in the list.
        while (!text(row(talents, position), R.id.tv_name).equals("张阿姨")) {
            position++;
        }
        click(row(talents, position));
        HomeDetailsActivity details = follow(HomeDetailsActivity.class);
        click(details.findViewById(R.id.tv_create_order));
        screen = follow(CreateOrderActivity.class);
        // These fields fill asynchronously; the pay way must already read as balance, since the
        // tests rely on it being the default.
        waitUntil(() -> text(R.id.tv_name).equals("张阿姨") && !text(R.id.tv_total_price).isEmpty()
                && !text(R.id.tv_service_time).isEmpty() && text(R.id.tv_pay_way).equals("余额支付"));
    }

    private String text(int id) {
        return text(screen, id);
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void fillContact() {
        type(R.id.edit_address, "春熙路1号");
        type(R.id.edit_name, "王经理");
        type(R.id.edit_phone, CUSTOMER);
    }

    /** Picks the pay way at the position in SelectPaywayDialog. */
    private void payWay(int position) {
        click(screen.findViewById(R.id.rl_payway));
        Dialog dialog = latestDialog();
        // Rows follow the pay way dialog's order: 0 is balance, 1 is Alipay and 2 is WeChat, as
        // the assertions in the tests show.
        click(row(dialog.findViewById(R.id.recycler_view), position));
        click(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void bookTwoHoursAtAPickedPlaceAndTimePaidByBalance() {
        openBooking();
        assertEquals("成都市锦江区春熙路", text(R.id.tv_city));
        // Before any choice the total is one 50.00 unit.
        assertEquals("50.00", text(R.id.tv_total_price));

        click(screen.findViewById(R.id.rl_service));
        Dialog services = latestDialog();
        // Row 1 is the two-hour option: 2 hours × ￥50 gives the 100.00 total checked below.
        click(row(services.findViewById(R.id.recycler_view), 1));
        click(services.findViewById(R.id.tv_confirm));
        assertEquals("2小时", text(R.id.tv_service));
        assertEquals("￥50", text(R.id.tv_service_price));
        assertEquals("100.00", text(R.id.tv_total_price));

        click(screen.findViewById(R.id.rl_time));
        ArrayList<View> ok = new ArrayList<>();
        // The time picker's confirm button has no id to look up, so it is found by its text, and
        // the first match is taken.
        latestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        String time = text(R.id.tv_service_time);
        // The picked time is kept as yyyy-MM-dd HH:mm so it can be compared with the order's
        // subcribe_time later.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        click(screen.findViewById(R.id.rl_address));
        Intent pick = nextStartedActivity();
        // Robolectric records started activities instead of launching them, so the address picker
        // is built from the captured intent.
        SelectAddressActivity address = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        ((EditText) address.findViewById(R.id.edit_text)).setText("天府广场");
        click(address.findViewById(R.id.tv_search));
        RecyclerView places = address.findViewById(R.id.recycler_view);
        waitUntil(() -> places.getAdapter().getItemCount() > 0);
        click(row(places, 0));
        // The picker's result is delivered back to the order screen by hand, keyed to the same
        // intent, as the system would do on return.
        shadowOf(screen).receiveResult(pick, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertEquals("成都市青羊区人民南路一段86号天府广场", text(R.id.tv_city));

        fillContact();
        click(screen.findViewById(R.id.btn_pay));

        // Paying by balance moves on to the success screen and the toast without any other step.
        assertEquals(PaySuccessActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("支付成功", toast());
        JsonObject order = server.store().orders().get(0);
        // Status 1 is a paid order waiting for the talent to accept it.
        assertEquals(1, status(order));
        assertEquals(2, order.get("hour").getAsInt());
        assertEquals("100.00", order.get("total_price").getAsString());
        assertEquals(time, order.get("subcribe_time").getAsString());
        // The latitude comes from the picked place and is compared with a 1e-6 tolerance.
        assertEquals(30.65733, order.get("latitude").getAsDouble(), 1e-6);
        // The customer starts with 100.00, as the unpaid test shows, so paying 100.00 leaves 0.00.
        assertEquals("0.00", server.store().balance(CUSTOMER));
    }

    @Test
    public void eachMissingContactFieldIsCaughtInTurn() {
        openBooking();

        // The fields are checked in the order address, name, phone; each one is filled before the
        // next press, so every toast names only the first gap left.
        click(screen.findViewById(R.id.btn_pay));
        assertEquals("请输入详细地址", toast());
        type(R.id.edit_address, "春熙路1号");
        click(screen.findViewById(R.id.btn_pay));
        assertEquals("请输入联系人姓名", toast());
        type(R.id.edit_name, "王经理");
        click(screen.findViewById(R.id.btn_pay));
        assertEquals("请输入联系人电话", toast());

        // Failed checks never reach the server, so no order exists.
        assertTrue(server.store().orders().isEmpty());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        openBooking();
        fillContact();

        // Each press of pay creates an order before the payment is tried, which is why two
        // attempts leave two orders.
        payWay(1);
        assertEquals("支付宝支付", text(R.id.tv_pay_way));
        click(screen.findViewById(R.id.btn_pay));
        waitToast("支付失败");

        payWay(2);
        assertEquals("微信支付", text(R.id.tv_pay_way));
        click(screen.findViewById(R.id.btn_pay));
        waitToast("请先安装微信");

        assertEquals(2, server.store().orders().size());
        for (JsonObject order : server.store().orders()) {
            assertEquals(0, status(order));
        }
        // Neither way touches the balance, and every order stays at status 0.
        assertEquals("100.00", server.store().balance(CUSTOMER));
    }
}
