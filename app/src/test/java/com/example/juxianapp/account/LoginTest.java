/*
 * Drives the login screens against the test server from AppTestBase. Each test builds
 * CodeLoginActivity, follows its links to the password or register screen, types into the fields
 * and taps, then checks toasts, the next started screen, the stored login and the server's store.
 * assertLandsOnTheTabs confirms a successful login: MainActivity must be the next screen started,
 * and the stored user and token must match what was logged in. The last test stops the server
 * before any request is sent, so the request cannot connect.
 */
package com.example.juxianapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.login.CodeLoginActivity;
import com.example.juxianapp.ui.activity.login.PwdLoginActivity;
import com.example.juxianapp.ui.activity.login.RegisterActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Password login, register, and NetworkObserver's failure paths. */
public class LoginTest extends AppTestBase {

    /**
     * Comparing the stored token with Constant.token checks that the login was both saved and made
     * current, not just one of the two.
     */
    private void assertLandsOnTheTabs(String mobile) {
        Intent next = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, SharedPreferencesHelp.getInstance(RuntimeEnvironment.getApplication()).getUser().getMobile());
        assertEquals(SharedPreferencesHelp.getInstance(RuntimeEnvironment.getApplication()).getLoginData().getToken(), Constant.token);
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() {
        CodeLoginActivity codeLogin = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        click(codeLogin.findViewById(R.id.tv_pwd_login));
        PwdLoginActivity screen = follow(PwdLoginActivity.class);
        type(screen, R.id.edit_phone, "13800000001");
        type(screen, R.id.edit_password, "654321");

        click(screen.findViewById(R.id.tv_login));
        waitToast("密码错误");
        // A refused login neither starts a screen nor stores anything.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(SharedPreferencesHelp.getInstance(RuntimeEnvironment.getApplication()).getLoginData());

        // The same screen is used again with the correct password, so one refused attempt does not
        // block a second one.
        type(screen, R.id.edit_password, "123456");
        click(screen.findViewById(R.id.tv_login));
        assertLandsOnTheTabs("13800000001");
    }

    @Test
    public void registerChecksTheFormThenPasswordLogin() {
        CodeLoginActivity codeLogin = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        click(codeLogin.findViewById(R.id.tv_register));
        RegisterActivity screen = follow(RegisterActivity.class);
        type(screen, R.id.edit_phone, "13900000001");
        type(screen, R.id.edit_password, "abc123");
        type(screen, R.id.edit_password2, "abc124");
        type(screen, R.id.edit_share_code, "JX0001");

        // The toast is read without waiting, so the password mismatch is expected to be caught
        // before any request is made.
        click(screen.findViewById(R.id.tv_register));
        assertEquals("两次密码输入的不一致", toast());
        type(screen, R.id.edit_password2, "abc123");
        click(screen.findViewById(R.id.tv_register));
        // With matching passwords, the agreement box that is not ticked still blocks registering,
        // and the server has no such member yet.
        assertEquals("请阅读并同意注册协议", toast());
        assertNull(server.store().member("13900000001"));

        // Ticking the agreement lets the registration go through, and the app moves on to password
        // login.
        click(screen.findViewById(R.id.iv_check));
        click(screen.findViewById(R.id.tv_register));
        PwdLoginActivity login = follow(PwdLoginActivity.class);
        JsonObject member = server.store().member("13900000001");
        // The share code typed above is expected to link the new member to the member with id 1.
        assertEquals(1, member.get("parent_id").getAsInt());
        type(login, R.id.edit_phone, "13900000001");
        type(login, R.id.edit_password, "abc123");
        click(login.findViewById(R.id.tv_login));
        assertLandsOnTheTabs("13900000001");
    }

    /** NetworkObserver: with no server to answer, the network failure's message shows and the loading goes. */
    @Test
    public void networkFailureShowsItsMessage() {
        // The server is stopped before the screen is built, so the code request has nothing to
        // connect to.
        server.stop();
        CodeLoginActivity screen = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        type(screen, R.id.edit_phone, "13800000002");

        click(screen.findViewById(R.id.tv_get_code));

        waitToast("网络连接失败，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The button keeps its 获取验证码 text, so no countdown starts when no code was sent.
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.tv_get_code)).getText().toString());
    }
}
