/*
 * Base of the publishing tests, adding to AppTestBase a fake device image store, a way to drive
 * the image selector and a tap that waits for a toast. Before each test the static image list is
 * emptied and MediaProvider is registered under MediaStore's authority, so media queries are
 * answered from that list. putImage writes a real JPEG file and appends its path. chooseImages
 * then taps the rows the selector built from those paths.
 */
package com.example.juxianapp.publish;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.example.juxianapp.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the publishing tests: the device's images, the image picker and a tap's toast. */
abstract class PublishTestBase extends AppTestBase {

    @Before
    public void emptyMediaStore() {
        // The list is static, so without this it would carry images from earlier tests.
        MediaProvider.images.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Taps the button and waits for the toast. */
    protected void clickForToast(View button, String toast) {
        // Clears the toasts recorded so far, so a toast shown before this tap cannot satisfy the
        // wait.
        ShadowToast.reset();
        click(button);
        waitToast(toast);
    }

    /** Puts a small image on the device (its MediaStore). */
    protected void putImage(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 16 by 16 bitmap compressed as JPEG at quality 90 gives a small file that still
            // decodes.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The order of putImage calls is the row order the provider returns.
        MediaProvider.images.add(file.getAbsolutePath());
    }

    /** Checks the first rows of the image picker and confirms. */
    protected void chooseImages(ImageSelectorActivity selector, int count) {
        List<ListView> lists = new ArrayList<>();
        // The first ListView gathered is taken as the selector's image list, and row i is clicked
        // at position i with id i.
        collect(selector.getWindow().getDecorView(), ListView.class, lists);
        for (int i = 0; i < count; i++) {
            lists.get(0).performItemClick(null, i, i);
        }
        List<Button> buttons = new ArrayList<>();
        collect(selector.getWindow().getDecorView(), Button.class, buttons);
        // The first Button gathered is taken as the selector's confirm.
        click(buttons.get(0));
    }

    /** The device's image store: the paths of the images put on it. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The image paths in insertion order.
         */
        static final List<String> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor has only the DATA column whatever projection is asked, and the URI and
            // selection are ignored, so every query returns every path.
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
            // Writes are not supported: an insert returns null, and deletes and updates affect no
            // rows.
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
