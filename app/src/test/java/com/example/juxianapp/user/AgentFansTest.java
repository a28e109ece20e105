/*
 * Drives the agent's user-tab screens against the test server and checks what they show. The first
 * test has a fan create and pay an order through the API, then opens the agent centre and reads
 * its counters. The second registers a new member with the agent's share code and reads the fans
 * list. Both tests go through UserTestBase's call, userTab and fromUserTab, and wait for
 * server-fed text before asserting on it.
 */
package com.example.juxianapp.user;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.user.AgentCenterActivity;
import com.example.juxianapp.ui.activity.user.MyFansActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The agent centre's figures over the fans' orders, and the fans list. */
public class AgentFansTest extends UserTestBase {

    @Test
    public void agentCentreCountsTheFansPaidOrders() {
        // 赵师傅 registered with 王经理's share code books and pays a 50.00 service
        JsonObject order = call("13800000004", "api/order_service/create", "{\"service_id\":1,\"hour\":1,"
                + "\"subcribe_time\":\"2030-01-01 10:00\",\"user_name\":\"赵师傅\",\"mobile\":\"13800000004\",\"address\":\"春熙路1号\"}");
        call("13800000004", "api/pay/pay", "{\"pay_type\":\"balance\",\"out_trade_no\":\""
                + order.getAsJsonObject("data").get("out_trade_no").getAsString() + "\"}");

        AgentCenterActivity agent = fromUserTab(userTab("13800000003"), R.id.tv_agent, AgentCenterActivity.class);
        // Both the name and the order count are awaited because the screen fills them in from the
        // server after it opens; the other counters are read only once these have arrived.
        waitUntil(() -> text(agent, R.id.tv_name).equals("王经理") && text(agent, R.id.tv_order_num).equals("1"));
        assertEquals("1", text(agent, R.id.tv_order_today));
        assertEquals("50.00", text(agent, R.id.tv_order_money));
        assertEquals("0", text(agent, R.id.tv_order_yesterday));
    }

    @Test
    public void fansAreTheMembersRegisteredWithTheShareCode() {
        call(null, "api/login/mobileregister", "{\"mobile\":\"13900000005\",\"password\":\"123456\",\"shareCode\":\"JX0003\"}");

        MyFansActivity fans = fromUserTab(userTab("13800000003"), R.id.tv_fans, MyFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The just-registered member sits in row 0, ahead of the fan who already existed.
        assertEquals("13900000005", text(row(list, 0), R.id.tv_phone));
        assertEquals("赵师傅", text(row(list, 1), R.id.tv_name));
    }
}
