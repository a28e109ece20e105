package com.example.juxianapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.juxianapp.network.bean.LoginData;
import com.example.juxianapp.server.JuxianServer;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.SplashActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a fresh server for each test, the app pointed at it, and helpers to
 * log in and to let the main looper run until the app has done something.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected JuxianServer server;

    @Before
    public void startServer() throws IOException {
        server = JuxianServer.start(0);
        Constant.BASE_URL = server.baseUrl();
        Constant.token = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores the member's login as the login screens do. */
    protected void login(String mobile) {
        LoginData data = new Gson().fromJson(server.store().loginData(mobile), LoginData.class);
        SharedPreferencesHelp sp = SharedPreferencesHelp.getInstance(RuntimeEnvironment.getApplication());
        sp.putLoginData(data);
        sp.putUser(data.getUser());
        Constant.token = data.getToken();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts and returns its Intent. */
    protected Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the view and lets the main looper run, so ButterKnife's click debouncing is reset. */
    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start the given screen and starts it with the app's Intent. */
    protected <T extends Activity> T follow(Class<T> screen) {
        Intent intent = nextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Stores the member's login, grants location as the user would and starts the app from the launcher. */
    protected MainActivity startTabs(String mobile) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        login(mobile);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return follow(MainActivity.class);
    }
}
