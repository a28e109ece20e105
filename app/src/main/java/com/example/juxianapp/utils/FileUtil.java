/*
 * Turns a picked media Uri into a filesystem path. File Uris give their path directly; other Uris
 * are resolved by asking the content resolver for the DATA column.
 */
package com.example.juxianapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtil {

    /** The file path of a picked media Uri (content://media/... or file://). */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // try-with-resources accepts a null cursor, and path stays null when the query gives no
        // cursor or no row.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        return path;
    }
}
