/*
 * Starts the app through SplashActivity with a logged-in member and checks the main shell. The
 * bottom buttons switch which fragment is visible, and the apply button starts ApplyActivity. On
 * start-up the app uploads the location, reads the config and connects the IM. shownTab and
 * updateDialog read state from the fragment manager and from Robolectric's record of shown
 * dialogs. The update test raises the server's version so that the update dialog appears, then
 * lets the download run until the install is refused.
 */
package com.example.juxianapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.ApplyActivity;
import com.example.juxianapp.ui.fragment.HomeFragment;
import com.example.juxianapp.ui.fragment.MessageFragment;
import com.example.juxianapp.ui.fragment.UserFragment;
import com.example.juxianapp.ui.fragment.WorkFragment;
import com.example.juxianapp.utils.Constant;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import io.rong.imlib.RongIMClient;

/** The main shell, its tabs and what it does on start. */
public class MainShellTest extends AppTestBase {

    /**
     * Returns the class of the first visible fragment, or null; with one tab shown at a time this
     * is the current tab.
     */
    private static Class<?> shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    /**
     * The update dialog is recognised by having a btn_ok_btn view, so the loading dialog and any
     * others are passed over; returns null when no such dialog is showing.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_ok_btn) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsFragmentAndApplyOpensApplyActivity() {
        MainActivity main = startTabs("13800000001");
        // Home is the tab shown on start.
        assertEquals(HomeFragment.class, shownTab(main));

        click(main.findViewById(R.id.button_work));
        assertEquals(WorkFragment.class, shownTab(main));
        click(main.findViewById(R.id.button_message));
        assertEquals(MessageFragment.class, shownTab(main));
        click(main.findViewById(R.id.button_user));
        assertEquals(UserFragment.class, shownTab(main));
        click(main.findViewById(R.id.button_home));
        assertEquals(HomeFragment.class, shownTab(main));

        click(main.findViewById(R.id.button_apply));
        assertEquals(ApplyActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** Location fix, its upload, config and the IM; the server's version is the installed one, so no update. */
    @Test
    public void startLocatesUploadsReadsConfigAndConnectsTheIm() {
        server.store().config().addProperty("service_tips", "服务前请核对服务码");
        // These values are reset before start (latitude 0, no area name, an empty IM user id), so
        // the assertions below can pass only if start-up sets them.
        Constant.latitude = 0;
        Constant.area_name = null;
        RongIMClient.setCurrentUserId("");

        MainActivity main = startTabs("13800000001");

        // Waits until the server has recorded location_area before reading the member, since the
        // upload completes later than start.
        waitUntil(() -> server.store().member("13800000001").has("location_area"));
        JsonObject member = server.store().member("13800000001");
        // The same fix, 30.64242 and 104.04311 in area 510107, must appear in the server's record,
        // in Constant and on screen as 武侯区.
        assertEquals(30.64242, member.get("lat").getAsDouble(), 1e-9);
        assertEquals(104.04311, member.get("lng").getAsDouble(), 1e-9);
        assertEquals("510107", member.get("location_area").getAsString());
        assertEquals(30.64242, Constant.latitude, 1e-9);
        assertEquals("武侯区", Constant.area_name);
        assertEquals("武侯区", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("服务前请核对服务码", Constant.service_tips);
        // The IM user id becomes 1, the id that member 13800000001 has in the store.
        assertEquals("1", RongIMClient.getCurrentUserId());
        // No update dialog appears, since the server reports the installed version.
        assertNull(updateDialog());
    }

    @Test
    public void newerVersionDownloadsAndRefusesAPackageThatIsNotTheApp() {
        // Storage permissions are granted beforehand so that no permission request interrupts the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both version fields are raised on the server; the dialog shows the string field 1.3.0 as
        // v1.3.0.
        server.store().version().addProperty("verson1", "13");
        server.store().version().addProperty("verson", "1.3.0");

        MainActivity main = startTabs("13800000001");
        waitUntil(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("v1.3.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());

        click(dialog.findViewById(R.id.btn_ok_btn));

        // The downloaded file is not an installable package of the app, so installing it fails
        // with this toast.
        waitToast("自动安装失败，可尝试从官网下载APP升级");
        TextView progress = dialog.findViewById(R.id.progress_tv);
        // After the failure the progress text keeps its last value of 100.00% but is hidden, and
        // the OK button is visible again.
        assertEquals("下载中: 100.00%", progress.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_ok_btn).getVisibility());
        // The refused file is not kept in the downloads folder, no installer screen is started,
        // and the dialog stays open.
        assertFalse(new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "juXianApp.apk").exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }
}
