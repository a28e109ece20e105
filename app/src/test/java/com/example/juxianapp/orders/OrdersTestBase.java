package com.example.juxianapp.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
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

    private JsonObject post(String path, JsonObject body, String token) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(result.toString(), 1, result.get("code").getAsInt());
            return result.get("data").isJsonObject() ? result.getAsJsonObject("data") : null;
        }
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
