package com.example.juxianapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.example.juxianapp.network.bean.LoginData;
import com.example.juxianapp.server.JuxianServer;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.SplashActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the app's tests: a fresh server for each test, the app pointed at it, and helpers to
 * log in and to let the main looper run until the app has done something, and the helpers the
 * areas share (tabs, list rows, dialogs, pickers, toasts, results handed back, server calls).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected JuxianServer server;

    /** The main screen userTab opened, to bring it back to the front. */
    protected ActivityController<MainActivity> mainScreen;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until its static flag is reset on the main looper; a test that
        // ended before that must not leave the next one's clicks ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = JuxianServer.start(0);
        Constant.BASE_URL = server.baseUrl();
        Constant.token = null;
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new OpenScreens());
    }

    /**
     * Closes the screens the test left open, so that their timers and requests (MainActivity's
     * location upload, say) end with the test instead of answering in the next one.
     */
    @After
    public void stopServer() {
        for (Activity screen : new ArrayList<>(openScreens)) {
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(screen);
        }
        server.stop();
    }

    private final List<Activity> openScreens = new ArrayList<>();

    private class OpenScreens implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            openScreens.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            openScreens.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    /** The city picker sets the shared area and its filter, and a test may move the device: the next test starts without them. */
    @After
    public void clearAreaAndFix() {
        Constant.selectAreaCode = "";
        Constant.areaCode = null;
        Constant.area_name = null;
        System.clearProperty(AMapLocationClient.FIX_PROPERTY);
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

    /** Stores the member's login and opens the main screen itself (not from the launcher) on the user tab. */
    protected MainActivity userTab(String mobile) {
        login(mobile);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        click(mainScreen.get().findViewById(R.id.button_user));
        return mainScreen.get();
    }

    /** Taps the user tab of the main screen, then the entry, and starts the screen the entry opens. */
    protected <T extends Activity> T fromUserTab(MainActivity main, int entry, Class<T> screen) {
        click(main.findViewById(R.id.button_user));
        click(main.findViewById(entry));
        return follow(screen);
    }

    /** The fragment of a bottom tab. */
    protected <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a bottom tab and returns its fragment. */
    protected <F extends Fragment> F tab(MainActivity main, int button, Class<F> type) {
        click(main.findViewById(button));
        return tab(main, type);
    }

    /** The row at a position once the list has it, scrolled to (or, in a list not shown, laid out) if needed. */
    protected View row(RecyclerView list, int position) {
        waitUntil(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            if (!list.isShown()) {
                layOut(list);
            }
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                return false;
            }
            return true;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list's row at the position. */
    protected void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** The texts of a view in every row of the list (null for a row not bound yet). */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) {
            return out;
        }
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row not bound yet (its data just changed) reads as null until the next layout.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            out.add(holder == null ? null : text(holder.itemView, id));
        }
        return out;
    }

    /** The row whose view shows this text. */
    protected View rowWithText(RecyclerView list, int id, String text) {
        waitUntil(() -> texts(list, id).contains(text));
        return row(list, texts(list, id).indexOf(text));
    }

    /** Lays the list out tall enough for every row to be bound, as scrolling through it would. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
    }

    /** The text of the view with this id. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the screen's view with this id. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Types the text into the screen's field with this id. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The dialog shown last, after the main looper has run. */
    protected static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog of this class (Dialog for the pickers) once it is shown, not the loading one. */
    protected <T extends Dialog> T dialog(Class<T> type) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().getClass() == type
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Waits for a picker to show, sets its columns to the given rows and taps 确定. */
    protected void pick(int... rows) {
        List<NumberPicker> columns = new ArrayList<>();
        waitUntil(() -> {
            columns.clear();
            if (latestDialog() != null && latestDialog().isShowing()) {
                collect(latestDialog().getWindow().getDecorView(), NumberPicker.class, columns);
                columns.removeIf(c -> c.getVisibility() != View.VISIBLE);
            }
            return !columns.isEmpty();
        });
        View root = latestDialog().getWindow().getDecorView();
        for (int i = 0; i < rows.length; i++) {
            columns.get(i).setValue(rows[i]);
        }
        click(viewWithText(root, "确定"));
    }

    /** The shown view whose text is the given one, or null. */
    protected static TextView viewWithText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** Adds the view and its descendants of the type to the list. */
    protected static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The text of the toast shown last. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected void waitToast(String text) {
        try {
            waitUntil(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; the latest is \"" + toast() + "\"", e);
        }
    }

    /** Hands the finished screen's result back to the screen that started it. */
    protected void returnResult(Activity caller, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen the caller started last with the given result, as that screen would. */
    protected void handBack(Activity caller, int resultCode, Intent data) {
        shadowOf(caller).receiveResult(nextStartedActivity(), resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What a member does through the server: a JSON POST with the member's login (none for null), or a GET
     * when there is no JSON; fails unless the server answers success.
     */
    protected JsonObject call(String mobile, String path, String json) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (mobile != null) {
            request.header("token", server.store().loginData(mobile).get("token").getAsString());
        }
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject out = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(out.toString(), 1, out.get("code").getAsInt());
            return out;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
