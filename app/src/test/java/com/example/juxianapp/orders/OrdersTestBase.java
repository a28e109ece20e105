package com.example.juxianapp.orders;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Service orders between the customer 13800000003 (money 100.00) and the talent 13800000001, who
 * owns service 1 (50 an hour).
 */
abstract class OrdersTestBase extends AppTestBase {

    static final String CUSTOMER = "13800000003";
    static final String TALENT = "13800000001";

    /** Books service 1 for two hours as the customer through the server's API, paid by balance or not. */
    JsonObject placeOrder(boolean paid) {
        JsonObject order = new JsonObject();
        order.addProperty("service_id", 1);
        order.addProperty("hour", 2);
        order.addProperty("subcribe_time", "2030-01-02 09:00");
        order.addProperty("user_name", "王经理");
        order.addProperty("mobile", CUSTOMER);
        order.addProperty("address", "春熙路1号");
        String tradeNo = call(CUSTOMER, "api/order_service/create", order.toString()).getAsJsonObject("data").get("out_trade_no").getAsString();
        if (paid) {
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_type", "balance");
            pay.addProperty("out_trade_no", tradeNo);
            call(CUSTOMER, "api/pay/pay", pay.toString());
        }
        List<JsonObject> orders = server.store().orders();
        return orders.get(orders.size() - 1);
    }

    /** The newest comment on service 1, as the server lists them. */
    JsonObject newestComment() {
        return call(null, "api/comment/page?id=1&page=1", null).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Taps the tab of a list screen and returns the list of the page it shows, once loaded with the count. */
    RecyclerView tab(Activity screen, int tab, int count) {
        click(screen.findViewById(tab));
        ViewPager pager = screen.findViewById(R.id.view_pager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The tab's title followed by the status shown on each of its rows. */
    List<String> tabRows(Activity screen, int title, int tab, int count) {
        List<String> shown = new ArrayList<>();
        shown.add(text(screen, title));
        RecyclerView list = tab(screen, tab, count);
        for (int i = 0; i < count; i++) {
            shown.add(text(row(list, i), R.id.tv_status));
        }
        return shown;
    }

    static int status(JsonObject order) {
        return order.get("order_status").getAsInt();
    }
}
