package com.example.juxianapp.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Service orders between the customer 13800000003 (money 100.00) and the talent 13800000001, who
 * owns service 1 (50 an hour).
 */
abstract class OrdersTestBase extends AppTestBase {

    static final String CUSTOMER = "13800000003";
    static final String TALENT = "13800000001";

    /** Books service 1 for two hours as the customer through the server's API, paid by balance or not. */
    JsonObject placeOrder(boolean paid) throws IOException {
        String token = server.store().loginData(CUSTOMER).get("token").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("service_id", 1);
        order.addProperty("hour", 2);
        order.addProperty("subcribe_time", "2030-01-02 09:00");
        order.addProperty("user_name", "王经理");
        order.addProperty("mobile", CUSTOMER);
        order.addProperty("address", "春熙路1号");
        String tradeNo = post("api/order_service/create", order, token).get("out_trade_no").getAsString();
        if (paid) {
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_type", "balance");
            pay.addProperty("out_trade_no", tradeNo);
            post("api/pay/pay", pay, token);
        }
        List<JsonObject> orders = server.store().orders();
        return orders.get(orders.size() - 1);
    }

    /** The newest comment on service 1, as the server lists them. */
    JsonObject newestComment() throws IOException {
        return call("api/comment/page?id=1&page=1", null, null).getAsJsonArray().get(0).getAsJsonObject();
    }

    private JsonObject post(String path, JsonObject body, String token) throws IOException {
        JsonElement data = call(path, body, token);
        return data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** A GET (no body) or a JSON POST to the server; returns the data of a success. */
    private JsonElement call(String path, JsonObject body, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (body != null) {
            request.header("token", token).post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(result.toString(), 1, result.get("code").getAsInt());
            return result.get("data");
        }
    }

    /** As the member, opens the user tab of the main screen and taps the entry (我的订单, 我的预约). */
    <T extends Activity> T openFromUserTab(String mobile, int entry, Class<T> screen) {
        login(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.button_user));
        click(main.findViewById(entry));
        return follow(screen);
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
        shown.add(text(screen.getWindow().getDecorView(), title));
        RecyclerView list = tab(screen, tab, count);
        for (int i = 0; i < count; i++) {
            shown.add(text(row(list, i), R.id.tv_status));
        }
        return shown;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int status(JsonObject order) {
        return order.get("order_status").getAsInt();
    }

    /** The list's row at the position, laid out so it can be read and tapped. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
