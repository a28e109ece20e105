/*
 * Drives the launcher through Robolectric against the test server, covering two paths. With no
 * stored login, the launcher must lead to code login; there the test checks the send-code
 * countdown, rejects a wrong code, then signs in with the code the server issued and opens the
 * tabs. With a login stored by the password screen, a fresh launcher must read that login back and
 * restore the token. The second test clears the static token before relaunching, so only the
 * stored login can supply it again.
 */
package com.example.juxianapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.SplashActivity;
import com.example.juxianapp.ui.activity.login.CodeLoginActivity;
import com.example.juxianapp.ui.activity.login.PwdLoginActivity;
import com.example.juxianapp.ui.fragment.HomeFragment;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The launcher routes by the stored login; code login. The README's start command runs this
 * class: the launcher, code login against the server replacement, the tabs.
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherWithoutLoginGoesThroughCodeLoginToTheTabs() {
        // Both location permissions are granted before the launcher is built, so this run covers
        // only the path where the app already holds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        CodeLoginActivity screen = follow(CodeLoginActivity.class);
        TextView getCode = screen.findViewById(R.id.tv_get_code);
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13800000002");

        click(getCode);
        waitToast("验证码已发送");
        // While the countdown runs, the label must be digits followed by the fixed suffix, and the
        // button must stay disabled until the countdown ends.
        assertTrue(getCode.getText().toString().matches("\\d+s后重新获取"));
        assertFalse(getCode.isEnabled());
        // Advancing the main looper by 60 seconds runs the countdown to its end. The next two
        // checks expect the reset label and an enabled button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        ((EditText) screen.findViewById(R.id.edit_code)).setText("0000");
        click(screen.findViewById(R.id.tv_login));
        waitToast("验证码错误");
        // A rejected code must start no activity. Null here means nothing was queued after the
        // launcher's own start was taken by follow.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.edit_code)).setText(server.store().lastCode("13800000002"));
        click(screen.findViewById(R.id.tv_login));
        MainActivity main = follow(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof HomeFragment);
        // The token in the stored login must equal the static Constant.token. The stored user must
        // also carry the number typed in, so both copies of the login have to be written.
        assertEquals(SharedPreferencesHelp.getInstance(main).getLoginData().getToken(), Constant.token);
        assertEquals("13800000002", SharedPreferencesHelp.getInstance(main).getUser().getMobile());
    }

    /** The login a login screen stores is what the launcher reads at the next start. */
    @Test
    public void launcherReadsTheStoredLoginAndOpensTheTabsWithItsToken() {
        PwdLoginActivity screen = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13800000004");
        ((EditText) screen.findViewById(R.id.edit_password)).setText("123456");
        click(screen.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        String token = Constant.token;
        assertNotNull(token);
        // Clearing the static token means the equality check after the relaunch can only pass if
        // the launcher restores it from the stored login.
        Constant.token = null;

        // A new launcher instance plays the next app start, and the preferences written by the
        // password login are still there for it to read.
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(token, Constant.token);
    }
}
