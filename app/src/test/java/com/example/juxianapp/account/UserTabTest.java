package com.example.juxianapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** A10 the user tab and A11 the message tab. */
public class UserTabTest extends AppTestBase {

    @Test
    public void userTabShowsTheUserAndOpensEachScreen() {
        MainActivity main = startTabs("13800000003");
        click(main.findViewById(R.id.button_user));
        android.view.View tab = tab(main, UserFragment.class).getView();
        TextView name = tab.findViewById(R.id.tv_name);
        waitUntil(() -> "王经理".equals(name.getText().toString()));

        Object[][] entries = {
                {R.id.tv_setting, SettingActivity.class}, {R.id.tv_vip, VipActivity.class},
                {R.id.tv_edit, EditUserInfoActivity.class}, {R.id.tv_my_coin, MyCoinActivity.class},
                {R.id.tv_wallet, MyWalletActivity.class}, {R.id.tv_my_order, MyOrderActivity.class},
                {R.id.tv_my_yuyue, MyYuyueActivity.class}, {R.id.tv_my_apply, MyApplyActivity.class},
                {R.id.tv_position_apply, PositionApplyActivity.class}, {R.id.tv_recruit_manage, RecruitManageActivity.class},
                {R.id.tv_jianli_top, JianLiTopActivity.class}, {R.id.tv_collect, MyCollectActivity.class},
                {R.id.tv_foot, MyCollectActivity.class}, {R.id.tv_fans, MyFansActivity.class},
                {R.id.tv_taocan, TaoCanActivity.class}, {R.id.tv_agent, AgentCenterActivity.class},
                {R.id.tv_share, ShareActivity.class}, {R.id.tv_ident_company, IdentCompanyActivity.class},
                {R.id.tv_about, AboutActivity.class}};
        for (Object[] entry : entries) {
            click(tab.findViewById((Integer) entry[0]));
            follow((Class<? extends Activity>) entry[1]);
        }
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(0, ShadowToast.shownToastCount());

        click(tab.findViewById(R.id.tv_msg));
        assertTrue(((RadioButton) main.findViewById(R.id.button_message)).isChecked());
        assertTrue(tab(main, MessageFragment.class).isVisible());
    }

    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void messageTabListsConversationsAndOpensOne() {
        RongIMClient.setCurrentUserId("1");
        RongIMClient.sendMessage(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, "2", "明天上午方便吗");
        MainActivity main = startTabs("13800000001");

        click(main.findViewById(R.id.button_message));
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) tab(main, MessageFragment.class).getView().findViewById(R.id.container)).getChildAt(0);
        waitUntil(() -> list.getChildCount() == 1 && rowText(list).contains("李老师"));
        assertTrue(rowText(list).contains("明天上午方便吗"));

        click(list.getChildAt(0));
        ConversationActivity chat = follow(ConversationActivity.class);
        assertEquals("李老师", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    private static String rowText(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        collect(list.getChildAt(0), text);
        return text.toString();
    }

    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
