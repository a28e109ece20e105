package com.example.juxianapp.work;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.SplashActivity;
import com.example.juxianapp.utils.Constant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The work area's tests: the app started from the launcher, and what the other members do through the server. */
abstract class WorkTestBase extends AppTestBase {

    /** The city picker sets the shared area and its filter; the next test starts without them. */
    @After
    public void clearArea() {
        Constant.selectAreaCode = "";
        Constant.areaCode = null;
        Constant.area_name = null;
    }

    /** Logs the member in, grants location and starts the app from the launcher. */
    protected MainActivity startApp(String mobile) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        login(mobile);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return follow(MainActivity.class);
    }

    /** Taps a bottom tab and returns its fragment. */
    protected <F extends Fragment> F tab(MainActivity main, int button, Class<F> type) {
        click(main.findViewById(button));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens a screen of the user tab by its entry. */
    protected <T extends Activity> T fromUserTab(String mobile, int entry, Class<T> screen) {
        MainActivity main = startApp(mobile);
        View user = tab(main, R.id.button_user, com.example.juxianapp.ui.fragment.UserFragment.class).getView();
        click(user.findViewById(entry));
        return follow(screen);
    }

    /** The row at a position once the list shows it. */
    protected View row(RecyclerView list, int position) {
        waitUntil(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                return false;
            }
            return true;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a view in every row the list shows. */
    protected List<String> texts(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Confirms the tips dialog the app shows. */
    protected void confirmTips() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Hands the result of a finished screen back to the screen that asked for it. */
    protected void returnResult(Activity caller, Intent request, Activity finished) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** What another member does through the server: a JSON POST with that member's login. */
    protected JsonObject call(String mobile, String path, String json) {
        String token = server.store().loginData(mobile).get("token").getAsString();
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject out = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (out.get("code").getAsInt() != 1) {
                throw new AssertionError(path + ": " + out);
            }
            return out;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
