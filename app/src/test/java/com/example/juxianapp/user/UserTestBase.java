package com.example.juxianapp.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The user tab of a logged-in member, the dialogs and lists its screens show, and server set-up. */
abstract class UserTestBase extends AppTestBase {

    protected ActivityController<MainActivity> main;

    /** Logs the member in and opens the main screen on the user tab. */
    protected MainActivity userTab(String mobile) {
        login(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.button_user));
        return main.get();
    }

    /** Logs the member in, opens the user tab and taps the entry. */
    protected <T extends Activity> T fromUserTab(String mobile, int entry, Class<T> screen) {
        click(userTab(mobile).findViewById(entry));
        return follow(screen);
    }

    /** Comes back to the main screen, which resumes the user tab. */
    protected void backToUserTab() {
        main.pause().stop().restart().resume();
    }

    /** The dialog of this class (Dialog for the pickers) once it is shown, not the loading one. */
    protected <T extends Dialog> T dialog(Class<T> type) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().getClass() == type
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps the view with this text in the dialog (the pickers' 确定). */
    protected void tapText(Dialog dialog, String text) {
        click(find(dialog.getWindow().getDecorView(), text));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the list's row and taps it. */
    protected void tapRow(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the way in a pay-way (or withdrawal-way) dialog and confirms. */
    protected void choose(Dialog ways, int position) {
        tapRow(ways.findViewById(R.id.recycler_view), position);
        click(ways.findViewById(R.id.tv_confirm));
    }

    /** The text of a view in a shown row. */
    protected String rowText(RecyclerView list, int position, int id) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends a request to the server as the member would (set-up of data other screens make). */
    protected JsonObject call(String mobile, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (mobile != null) {
            request.header("token", server.store().loginData(mobile).get("token").getAsString());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject out = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(out.toString(), 1, out.get("code").getAsInt());
            return out;
        }
    }
}
