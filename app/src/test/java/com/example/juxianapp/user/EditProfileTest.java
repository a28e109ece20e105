/*
 * Exercises the profile editor opened from the user tab: text rows through InputDialog, pickers
 * for sex, dates and address, the avatar and video uploads, and the phone change screen. Each edit
 * is checked on screen and then in the server store's member record, so a passing test shows the
 * value was both saved and shown. typeInDialog and pick wrap the tap-then-fill steps that the rows
 * share.
 */
package com.example.juxianapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.user.ChangePhoneActivity;
import com.example.juxianapp.ui.activity.user.EditUserInfoActivity;
import com.example.juxianapp.weight.InputDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The profile editor, row by row, and what the user tab then shows. */
public class EditProfileTest extends UserTestBase {

    @Test
    public void editedProfileShowsOnUserTab() {
        EditUserInfoActivity edit = fromUserTab(userTab("13800000003"), R.id.tv_edit, EditUserInfoActivity.class);
        // Waiting for the current name makes sure the profile has loaded before any row is edited.
        waitUntil(() -> text(edit, R.id.tv_name).equals("王经理"));

        typeInDialog(edit, R.id.rl_name, "王总");
        waitUntil(() -> text(edit, R.id.tv_name).equals("王总"));
        typeInDialog(edit, R.id.rl_email, "wang@example.com");
        waitUntil(() -> text(edit, R.id.tv_email).equals("wang@example.com"));
        // Index 1 shows 女 on screen and is saved as sex 2, as the assert below checks.
        pick(edit, R.id.rl_sex, 1);
        waitUntil(() -> text(edit, R.id.tv_sex).equals("女"));
        // Date pickers are turned by their first column, the year, so only the year prefix is
        // asserted.
        pick(edit, R.id.rl_birthday, 1986);
        waitUntil(() -> text(edit, R.id.tv_birthday).startsWith("1986-"));
        pick(edit, R.id.rl_work_year, 2008);
        waitUntil(() -> text(edit, R.id.tv_work_year).startsWith("2008-"));
        // Address index 4 gives a three-level address, and the district code 510104 is saved with
        // it.
        pick(edit, R.id.rl_address, 4);
        waitUntil(() -> text(edit, R.id.tv_address).equals("四川省成都市锦江区"));

        JsonObject me = server.store().member("13800000003");
        assertEquals("wang@example.com", me.get("email").getAsString());
        assertEquals(2, me.get("sex").getAsInt());
        // The dates are compared with whatever the screen shows, so the test does not depend on
        // the picker's default month and day.
        assertEquals(text(edit, R.id.tv_birthday), me.get("birthday").getAsString());
        assertEquals(text(edit, R.id.tv_work_year), me.get("work_year").getAsString());
        assertEquals("510104", me.get("area").getAsString());
        pick(edit, R.id.rl_address, 0); // 北京市 has no districts: no area is kept from the last pick
        waitUntil(() -> text(edit, R.id.tv_address).equals("北京市"));
        assertEquals("0", server.store().member("13800000003").get("area").getAsString());

        // After the editor is closed and the user tab is back in front, its name must show the
        // edited value.
        edit.finish();
        backToUserTab();
        waitUntil(() -> text(mainScreen.get(), R.id.tv_name).equals("王总"));
    }

    @Test
    public void emptyNameIsRefused() {
        EditUserInfoActivity edit = fromUserTab(userTab("13800000003"), R.id.tv_edit, EditUserInfoActivity.class);
        waitUntil(() -> text(edit, R.id.tv_name).equals("王经理"));

        click(edit.findViewById(R.id.rl_name));
        Dialog input = dialog(InputDialog.class);
        ((EditText) input.findViewById(R.id.edit_text)).setText("");
        // An empty name is refused: the dialog stays open, and neither the screen nor the stored
        // user_name changes.
        click(input.findViewById(R.id.tv_confirm));

        assertTrue(input.isShowing());
        assertEquals("王经理", text(edit, R.id.tv_name));
        assertEquals("王经理", server.store().member("13800000003").get("user_name").getAsString());
    }

    @Test
    public void avatarIsCompressedUploadedAndSaved() throws IOException {
        EditUserInfoActivity edit = fromUserTab(userTab("13800000003"), R.id.tv_edit, EditUserInfoActivity.class);
        File photo = new File(edit.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // Seed 1 makes the photo identical on every run, and random colours keep PNG from
        // shrinking it, so the file stays above 100 KiB.
        Random random = new Random(1);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(photo.length() > 100 * 1024);

        click(edit.findViewById(R.id.rl_head));
        ArrayList<String> chosen = new ArrayList<>(List.of(photo.getPath()));
        // The chosen path goes back under ImageSelector.SELECT_RESULT with RESULT_OK.
        handBack(edit, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, chosen));
        waitToast("修改头像成功");

        String avatar = server.store().member("13800000003").get("avator").getAsString();
        // The stored avatar has a .jpg name although a PNG was chosen, so what was uploaded is not
        // the original PNG file.
        assertTrue(avatar, avatar.endsWith(".jpg"));
    }

    @Test
    public void phoneIsChanged() {
        EditUserInfoActivity edit = fromUserTab(userTab("13800000003"), R.id.tv_edit, EditUserInfoActivity.class);
        click(edit.findViewById(R.id.rl_phone));
        ChangePhoneActivity change = follow(ChangePhoneActivity.class);

        ((EditText) change.findViewById(R.id.edit_phone)).setText("13900000009");
        click(change.findViewById(R.id.tv_get_code));
        // The code is read from the store only once the send request has reached the server.
        waitUntil(() -> server.store().lastCode("13900000009") != null);
        ((EditText) change.findViewById(R.id.edit_code)).setText(server.store().lastCode("13900000009"));
        click(change.findViewById(R.id.tv_confirm));

        waitUntil(change::isFinishing);
        // The member record is now found by the new number, with id 3.
        assertEquals(3, server.store().member("13900000009").get("id").getAsInt());
    }

    @Test
    public void personalVideoIsUploadedAndSaved() throws IOException {
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage, which the all-files access check reads
        EditUserInfoActivity edit = fromUserTab(userTab("13800000003"), R.id.tv_edit, EditUserInfoActivity.class);

        File video = new File(edit.getCacheDir(), "me.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A small file of zeros is enough here; only the stored URL's extension is checked.
            out.write(new byte[4096]);
        }

        click(edit.findViewById(R.id.rl_personal_video));
        Intent picker = nextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The picker's result comes back with the file's URI as its data, the way a gallery pick
        // returns it.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        waitToast("修改个人视频成功");

        // The video-photo row becomes visible once the upload succeeds.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_personal_video_photo).getVisibility());
        assertTrue(server.store().member("13800000003").get("video_url").getAsString().endsWith(".mp4"));
    }

    /** Taps the row, types into its InputDialog and confirms. */
    private void typeInDialog(Activity screen, int row, String text) {
        click(screen.findViewById(row));
        Dialog input = dialog(InputDialog.class);
        ((EditText) input.findViewById(R.id.edit_text)).setText(text);
        click(input.findViewById(R.id.tv_confirm));
    }

    /** Taps the row, turns its picker's first column to the value and confirms. */
    private void pick(Activity screen, int row, int value) {
        click(screen.findViewById(row));
        // The inherited one-argument pick acts on the picker that the tap just opened.
        pick(value);
    }
}
