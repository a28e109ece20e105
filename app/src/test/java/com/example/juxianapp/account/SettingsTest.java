/*
 * Exercises SettingActivity and the screens it opens, with member 13800000001 logged in before
 * every test. Logout, account deletion and password change all end in assertLoggedOut, which
 * requires CodeLoginActivity started with FLAG_ACTIVITY_CLEAR_TASK, no stored login or user, and
 * an empty token. Confirmations go through confirmDialog, which taps tv_confirm on the latest
 * dialog; deleting needs two such taps. The server's store is read to check what each action
 * changed there.
 */
package com.example.juxianapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.WebActivity;
import com.example.juxianapp.ui.activity.login.CodeLoginActivity;
import com.example.juxianapp.ui.activity.user.ChangePhoneActivity;
import com.example.juxianapp.ui.activity.user.ChangePwdActivity;
import com.example.juxianapp.ui.activity.user.SettingActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings, change password, change phone. */
public class SettingsTest extends AppTestBase {

    @Before
    public void loginMember() {
        login("13800000001");
    }

    /** Taps the confirm button of the dialog shown last. */
    private void confirmDialog() {
        // Only the latest dialog is checked, so each call must come after the dialog it confirms
        // has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** The app is back at code login with no stored login. */
    private void assertLoggedOut() {
        Intent next = nextStartedActivity();
        assertEquals(CodeLoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK makes sure the screens beneath settings are removed, not just covered.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SharedPreferencesHelp.getInstance(RuntimeEnvironment.getApplication()).getLoginData());
        assertNull(SharedPreferencesHelp.getInstance(RuntimeEnvironment.getApplication()).getUser());
        // The token is cleared to an empty string, not to null.
        assertEquals("", Constant.token);
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes are expected to read as 2.00KB, which is 2048 / 1024 shown with two
            // decimals.
            out.write(new byte[2048]);
        }
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = screen.findViewById(R.id.tv_cache_size);
        assertEquals("2.00KB", size.getText().toString());

        click(screen.findViewById(R.id.rl_clear_cache));
        confirmDialog();

        // After clearing, the size reads 0B and the file no longer exists.
        assertEquals("0B", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void memberInfoOpensItsPage() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        click(screen.findViewById(R.id.rl_member_info));

        WebActivity page = follow(WebActivity.class);
        assertEquals("个人信息收集清单", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Constant.MEMBER_INFO_URL, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void deleteAccountRemovesItOnTheServerAndLogsOut() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        click(screen.findViewById(R.id.rl_delete_account));
        // Deleting asks twice, so two confirmations are needed before the account is removed.
        confirmDialog();
        confirmDialog();

        assertLoggedOut();
        assertEquals("注销账号成功", toast());
        // The member is removed from the server, whereas logout keeps it.
        assertNull(server.store().member("13800000001"));
    }

    @Test
    public void logoutForgetsTheLogin() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        click(screen.findViewById(R.id.tv_login_out));
        confirmDialog();

        assertLoggedOut();
        // Logout only clears the device; the member stays on the server.
        assertNotNull(server.store().member("13800000001"));
    }

    @Test
    public void changePasswordThenLoggedOut() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_change_pwd));
        ChangePwdActivity screen = follow(ChangePwdActivity.class);
        // 123456 is the member's current password, the one LoginTest logs in with, and 654321 is
        // the new one.
        type(screen, R.id.edit_pwd, "123456");
        type(screen, R.id.edit_new_pwd, "654321");

        click(screen.findViewById(R.id.tv_confirm));

        assertLoggedOut();
        assertEquals("修改密码成功，重新登录", toast());
        // The server stores the new password, and the app then requires a fresh login.
        assertEquals("654321", server.store().member("13800000001").get("password").getAsString());
    }

    @Test
    public void changePhoneWithACode() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_change_phone));
        ChangePhoneActivity screen = follow(ChangePhoneActivity.class);
        // The current number is masked to its first three and last four digits, so 13800000001
        // shows as 138****0001.
        assertEquals("当前绑定138****0001", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        type(screen, R.id.edit_phone, "13900000009");

        click(screen.findViewById(R.id.tv_get_code));
        // Waits for both the server's code for the new number and the 验证码已发送 toast, then types
        // that code as a user would.
        waitUntil(() -> server.store().lastCode("13900000009") != null && "验证码已发送".equals(toast()));
        type(screen, R.id.edit_code, server.store().lastCode("13900000009"));
        click(screen.findViewById(R.id.tv_confirm));

        // Success finishes the screen instead of logging out.
        waitUntil(screen::isFinishing);
        assertEquals("修改手机号成功", toast());
        // The member keeps id 1 and moves to the new number, and no member remains under the old
        // one.
        assertNull(server.store().member("13800000001"));
        assertEquals(1, server.store().member("13900000009").get("id").getAsInt());
    }
}
