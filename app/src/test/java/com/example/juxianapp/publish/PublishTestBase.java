package com.example.juxianapp.publish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.example.juxianapp.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the publishing tests: the device's images, pickers, lists and returned results. */
abstract class PublishTestBase extends AppTestBase {

    @Before
    public void emptyMediaStore() {
        MediaProvider.images.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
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

    /** Taps the button and waits for the toast. */
    protected void clickForToast(View button, String toast) {
        ShadowToast.reset();
        click(button);
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Puts a small image on the device (its MediaStore). */
    protected void putImage(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaProvider.images.add(file.getAbsolutePath());
    }

    /** Checks the first rows of the image picker and confirms. */
    protected void chooseImages(ImageSelectorActivity selector, int count) {
        List<ListView> lists = new ArrayList<>();
        collect(selector.getWindow().getDecorView(), ListView.class, lists);
        for (int i = 0; i < count; i++) {
            lists.get(0).performItemClick(null, i, i);
        }
        List<Button> buttons = new ArrayList<>();
        collect(selector.getWindow().getDecorView(), Button.class, buttons);
        click(buttons.get(0));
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

    /** The dialog shown last, after the main looper has run. */
    protected Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The list's row at the position, laid out. */
    protected View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list's row at the position. */
    protected void clickRow(RecyclerView list, int position) {
        click(row(list, position));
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

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The device's image store: the paths of the images put on it. */
    public static class MediaProvider extends ContentProvider {
        static final List<String> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : images) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
