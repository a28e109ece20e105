/*
 * Exercises the customer's bookings list: status tabs, row labels and row buttons. Each test first
 * puts orders in the server store through placeOrder, often overwriting order_status on the
 * returned object, and only then opens the screen. The same object is read again after the
 * actions, so the test sees the changes the server made. The tests cover a cancel with a reason
 * and refund, a WeChat payment confirmed through the pay callback screen, rating then deleting a
 * finished booking, and which statuses each tab lists.
 */
package com.example.juxianapp.orders;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.user.MyYuyueActivity;
import com.example.juxianapp.utils.RatingBar;
import com.example.juxianapp.weight.CancelReasonDialog;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yixiangtong.juxianapp.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The customer's bookings (我的预约), their status tabs and the row buttons. */
public class MyBookingsTest extends OrdersTestBase {

    private MyYuyueActivity open() {
        return fromUserTab(userTab(CUSTOMER), R.id.tv_my_yuyue, MyYuyueActivity.class);
    }

    @Test
    public void acceptedBookingIsCancelledWithAReasonAndRefunded() {
        JsonObject order = placeOrder(true);
        // Status 2 is an accepted order waiting for service; it is set before the screen opens so
        // the first load shows it.
        order.addProperty("order_status", 2);
        MyYuyueActivity screen = open();

        // The last argument to tab is the number of rows expected on that tab; here one booking on
        // the third tab.
        View row = row(tab(screen, R.id.rl_tab3, 1), 0);
        assertEquals("待服务", text(row, R.id.tv_status));
        assertEquals("取消订单", text(row, R.id.tv_cancel));
        click(row.findViewById(R.id.tv_cancel));
        // Cancelling asks for confirmation first; the reason dialog only appears after that, so
        // the test waits for it.
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> latestDialog() instanceof CancelReasonDialog);
        Dialog reasons = latestDialog();
        // Row 2 of the reasons is the one saved below as cancel_reason.
        click(row(reasons.findViewById(R.id.recycler_view), 2));
        click(reasons.findViewById(R.id.tv_confirm));

        waitToast("取消订单成功");
        assertEquals(4, status(order));
        assertEquals("不需要了", order.get("cancel_reason").getAsString());
        // The 100.00 paid is given back, so the balance returns to its starting amount.
        assertEquals("100.00", server.store().balance(CUSTOMER));
    }

    @Test
    public void pendingBookingPaidByWechatIsToldByThePayCallback() {
        placeOrder(false);
        MyYuyueActivity screen = open();
        click(row(tab(screen, R.id.rl_tab2, 1), 0).findViewById(R.id.tv_confirm));
        waitUntil(() -> latestDialog() instanceof SelectPaywayDialog);
        // Row 2 is WeChat; in tests the app is absent, so the attempt stops at the toast.
        click(row(latestDialog().findViewById(R.id.recycler_view), 2));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitToast("请先安装微信");

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The result is reported by building the pay callback activity and handing it a success
        // response, as the WeChat app would on return.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        waitToast("支付成功");
    }

    @Test
    public void completedBookingIsRatedThenDeleted() {
        JsonObject order = placeOrder(true);
        order.addProperty("order_status", 3);
        MyYuyueActivity screen = open();

        RecyclerView toComment = tab(screen, R.id.rl_tab4, 1);
        click(row(toComment, 0).findViewById(R.id.tv_confirm));
        Dialog comment = latestDialog();
        RatingBar stars = comment.findViewById(R.id.rating_bar);
        // The bar is measured first so its width is not zero for the touch below.
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A touch at 70% of the width lands on the fourth of five stars, which is the start_num of
        // 4 checked below.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getMeasuredWidth() * 0.7f, 1, 0));
        ((EditText) comment.findViewById(R.id.edit_text)).setText("准时，做得很干净");
        click(comment.findViewById(R.id.tv_confirm));
        waitToast("评价成功");
        JsonObject posted = newestComment();
        assertEquals("准时，做得很干净", posted.get("content").getAsString());
        assertEquals(4, posted.get("start_num").getAsInt());

        View row = row(toComment, 0);
        assertEquals("删除订单", text(row, R.id.tv_cancel));
        click(row.findViewById(R.id.tv_cancel));
        click(latestDialog().findViewById(R.id.tv_confirm));
        // Deleting takes the row off this tab, so the test waits for both the toast and the empty
        // list.
        waitUntil(() -> "删除成功".equals(toast()) && toComment.getAdapter().getItemCount() == 0);
        assertEquals(1, order.get("deleted_by_customer").getAsInt());
    }

    @Test
    public void eachTabListsTheStatusesItsTitleNames() {
        for (int status = 0; status <= 6; status++) {
            // One order per status 0 to 6 gives seven orders, all placed unpaid and then
            // overwritten.
            placeOrder(false).addProperty("order_status", status);
        }
        MyYuyueActivity screen = open();

        // Each list is the tab title followed by its rows. Rows come newest first, so status 6
        // leads and 0 ends, and the last argument is the row count, here 7.
        assertEquals(Arrays.asList("全部", "服务中", "已拒单", "已取消", "待评价", "待服务", "待接单", "待支付"),
                tabRows(screen, R.id.tv_tab1, R.id.rl_tab1, 7));
        assertEquals(Arrays.asList("待支付", "待支付"), tabRows(screen, R.id.tv_tab2, R.id.rl_tab2, 1));
        assertEquals(Arrays.asList("进行中", "服务中", "待服务", "待接单"), tabRows(screen, R.id.tv_tab3, R.id.rl_tab3, 3));
        assertEquals(Arrays.asList("待评价", "待评价"), tabRows(screen, R.id.tv_tab4, R.id.rl_tab4, 1));
        assertEquals(Arrays.asList("已取消", "已拒单", "已取消"), tabRows(screen, R.id.tv_tab5, R.id.rl_tab5, 2));
    }
}
