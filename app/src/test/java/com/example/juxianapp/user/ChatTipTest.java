/*
 * Opens a chat with a talent from a service's details screen, sends a message and pays tips
 * through the tip dialog. One test pays from the wallet and checks both members' balances in the
 * server store. The other picks WeChat, which the app reports as not installed, then plays
 * WeChat's success response into the pay callback screen. chatWithTalent is the shared way in, and
 * first finds the conversation's views by type rather than by id.
 */
package com.example.juxianapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.ConversationActivity;
import com.example.juxianapp.ui.activity.HomeDetailsActivity;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.activity.apply.ApplyWorkActivity;
import com.example.juxianapp.ui.activity.user.MyCoinActivity;
import com.example.juxianapp.ui.activity.user.TaoCanActivity;
import com.example.juxianapp.ui.activity.user.VipActivity;
import com.example.juxianapp.weight.DashangDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yixiangtong.juxianapp.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A conversation with a talent, messages sent, and a tip paid from the wallet. */
public class ChatTipTest extends UserTestBase {

    @Test
    public void chatSendsMessagesAndTipMovesMoney() {
        ConversationActivity chat = chatWithTalent();
        assertEquals("赵师傅", text(chat, R.id.tv_title));

        ViewGroup conversation = chat.findViewById(R.id.container);
        // The conversation's input and button appear after the screen opens, so the search is
        // repeated until an EditText exists.
        waitUntil(() -> first(conversation, EditText.class) != null);
        first(conversation, EditText.class).setText("明天上午有空吗？");
        click(first(conversation, Button.class));
        RecyclerView messages = first(conversation, RecyclerView.class);
        assertEquals(1, messages.getAdapter().getItemCount());

        click(chat.findViewById(R.id.btn_shang));
        Dialog tip = dialog(DashangDialog.class);
        click(tip.findViewById(R.id.tv_confirm));
        // Confirming with no amount shows a prompt and leaves the dialog open.
        waitToast("请输入打赏金额");
        assertTrue(tip.isShowing());
        ((EditText) tip.findViewById(R.id.edit_text)).setText("10");
        click(tip.findViewById(R.id.tv_confirm));
        waitToast("支付成功");

        assertEquals(PaySuccessActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // A tip of 10 leaves the payer at 90.00 and the talent at 210.00.
        assertEquals("90.00", server.store().balance("13800000003"));
        assertEquals("210.00", server.store().balance("13800000004"));
    }

    @Test
    public void wechatTipIsConfirmedByThePayCallback() {
        // no other paying screen is left open (earlier tests in this JVM leave theirs behind)
        MyCoinActivity.myCoinActivity = null;
        VipActivity.vipActivity = null;
        TaoCanActivity.taoCanActivity = null;
        ApplyWorkActivity.applyWorkActivity = null;
        ConversationActivity chat = chatWithTalent();
        click(chat.findViewById(R.id.btn_shang));
        Dialog tip = dialog(DashangDialog.class);
        ((EditText) tip.findViewById(R.id.edit_text)).setText("5");
        // Choice 2 is WeChat pay, which the app answers with the install-WeChat prompt.
        choose(tip, 2);
        waitToast("请先安装微信");

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // Delivering ERR_OK to a fresh callback screen plays WeChat's paid answer; with the other
        // paying screens cleared above, the tip-success toast shows the answer reached the tip.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        waitToast("打赏成功");
    }

    /** As 王经理, opens 赵师傅's service and taps 聊天. */
    private ConversationActivity chatWithTalent() {
        userTab("13800000003");
        // Service id 3 is the one whose details show the talent awaited next.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), HomeDetailsActivity.class).putExtra("id", 3);
        HomeDetailsActivity talent = Robolectric.buildActivity(HomeDetailsActivity.class, details).setup().get();
        waitUntil(() -> text(talent, R.id.tv_name).equals("赵师傅"));
        click(talent.findViewById(R.id.tv_chat));
        return follow(ConversationActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View view, Class<T> type) {
        // Depth-first, parent before children: returns the view itself when it matches, otherwise
        // the first match among its descendants in child order, or null if there is none.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
