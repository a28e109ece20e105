/*
 * Covers the main screen's user tab and message tab. The first test waits for the signed-in
 * member's name and then taps each entry, expecting the screen paired with it. It then checks that
 * no dialog is left showing, that no toast appeared, and that the message link switches tabs. The
 * second test seeds a private message through the IM client before the tabs start. It expects one
 * conversation row with the target's name and text, and the same text inside the opened
 * conversation.
 */
package com.example.juxianapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.ConversationActivity;
import com.example.juxianapp.ui.activity.ShareActivity;
import com.example.juxianapp.ui.activity.user.AboutActivity;
import com.example.juxianapp.ui.activity.user.AgentCenterActivity;
import com.example.juxianapp.ui.activity.user.EditUserInfoActivity;
import com.example.juxianapp.ui.activity.user.IdentCompanyActivity;
import com.example.juxianapp.ui.activity.user.JianLiTopActivity;
import com.example.juxianapp.ui.activity.user.MyApplyActivity;
import com.example.juxianapp.ui.activity.user.MyCoinActivity;
import com.example.juxianapp.ui.activity.user.MyCollectActivity;
import com.example.juxianapp.ui.activity.user.MyFansActivity;
import com.example.juxianapp.ui.activity.user.MyOrderActivity;
import com.example.juxianapp.ui.activity.user.MyWalletActivity;
import com.example.juxianapp.ui.activity.user.MyYuyueActivity;
import com.example.juxianapp.ui.activity.user.PositionApplyActivity;
import com.example.juxianapp.ui.activity.user.RecruitManageActivity;
import com.example.juxianapp.ui.activity.user.SettingActivity;
import com.example.juxianapp.ui.activity.user.TaoCanActivity;
import com.example.juxianapp.ui.activity.user.VipActivity;
import com.example.juxianapp.ui.fragment.MessageFragment;
import com.example.juxianapp.ui.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import io.rong.imkit.PortraitRow;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** The user tab and the message tab. */
public class UserTabTest extends AppTestBase {

    @Test
    public void userTabShowsTheUserAndOpensEachScreen() {
        MainActivity main = startTabs("13800000003");
        View tab = tab(main, R.id.button_user, UserFragment.class).getView();
        TextView name = tab.findViewById(R.id.tv_name);
        // The name is filled in from a request after the tab appears, so the test polls for it
        // instead of reading it once.
        waitUntil(() -> "王经理".equals(name.getText().toString()));

        // Entries and screens are paired by index, so both lists must keep the same length and
        // order. The collect entry and the footprint entry both expect MyCollectActivity.
        int[] entries = {R.id.tv_setting, R.id.tv_vip, R.id.tv_edit, R.id.tv_my_coin, R.id.tv_wallet, R.id.tv_my_order,
                R.id.tv_my_yuyue, R.id.tv_my_apply, R.id.tv_position_apply, R.id.tv_recruit_manage, R.id.tv_jianli_top,
                R.id.tv_collect, R.id.tv_foot, R.id.tv_fans, R.id.tv_taocan, R.id.tv_agent, R.id.tv_share,
                R.id.tv_ident_company, R.id.tv_about};
        List<Class<? extends Activity>> screens = Arrays.asList(SettingActivity.class, VipActivity.class,
                EditUserInfoActivity.class, MyCoinActivity.class, MyWalletActivity.class, MyOrderActivity.class,
                MyYuyueActivity.class, MyApplyActivity.class, PositionApplyActivity.class, RecruitManageActivity.class,
                JianLiTopActivity.class, MyCollectActivity.class, MyCollectActivity.class, MyFansActivity.class,
                TaoCanActivity.class, AgentCenterActivity.class, ShareActivity.class, IdentCompanyActivity.class,
                AboutActivity.class);
        // Each click is expected to start exactly the screen at the same index. One wrong pairing
        // fails the loop at that entry.
        for (int i = 0; i < entries.length; i++) {
            click(tab.findViewById(entries[i]));
            follow(screens.get(i));
        }
        // Dialogs shown by the opened screens must all be closed before the toast count is read. A
        // toast shown by any of the nineteen screens, such as an error message, therefore fails
        // the test.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(0, ShadowToast.shownToastCount());

        // The message link on the user tab must check the message radio button and make the
        // message fragment visible, without starting a new screen.
        click(tab.findViewById(R.id.tv_msg));
        assertTrue(((RadioButton) main.findViewById(R.id.button_message)).isChecked());
        assertTrue(tab(main, MessageFragment.class).isVisible());
    }

    @Test
    public void messageTabListsConversationsAndOpensOne() {
        // The current user id and the message are set before the tabs start, so the conversation
        // with target 2 already exists when the message tab first loads.
        RongIMClient.setCurrentUserId("1");
        RongIMClient.sendMessage(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, "2", "明天上午方便吗");
        MainActivity main = startTabs("13800000001");

        // The conversation list is taken as the first child of the container. This cast depends on
        // that view layout.
        RecyclerView list = (RecyclerView) ((ViewGroup) tab(main, R.id.button_message, MessageFragment.class).getView()
                .findViewById(R.id.container)).getChildAt(0);
        // Both the row count and the shown name are waited on, so the check passes only once the
        // single row carries the target's name.
        waitUntil(() -> list.getChildCount() == 1 && "李老师".equals(firstRow(list).name.getText().toString()));
        assertEquals("明天上午方便吗", firstRow(list).text.getText().toString());

        click(list.getChildAt(0));
        ConversationActivity chat = follow(ConversationActivity.class);
        assertEquals("李老师", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // The message list sits two levels below the conversation screen's container, and its
        // first row must hold the seeded text.
        RecyclerView messages = (RecyclerView) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        assertEquals("明天上午方便吗", firstRow(messages).text.getText().toString());
    }

    /**
     * Reads the first visible row's holder as a PortraitRow. The callers use it for both the
     * conversation list and the message list, and only after at least one row is there.
     */
    private static PortraitRow firstRow(RecyclerView list) {
        return (PortraitRow) list.getChildViewHolder(list.getChildAt(0));
    }
}
