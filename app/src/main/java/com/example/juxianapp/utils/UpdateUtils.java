/*
 * Streams a URL into the app's external Downloads folder, reporting progress for each chunk, then
 * hands an APK to the system installer through a FileProvider Uri. Run downloadFile before
 * installApk, which takes the file that complete delivered.
 */
package com.example.juxianapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads and installs a new version of the app.
 */
public class UpdateUtils {

    public interface DownloadListener {
        void callback(String url, long total, long finished);

        void complete(File file);
    }

    /** Blocks until done, so call it off the main thread; the listener is called on that thread. */
    public static void downloadFile(Context context, String url, String fileName, DownloadListener listener) {
        // An earlier file with the same name is truncated and rewritten.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // Non-2xx responses land in the catch below, so complete is never called and only
                // a log line remains.
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, so total can be -1 in every
            // callback.
            long total = response.body().contentLength();
            long finished = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    finished += read;
                    // Fires once per read of up to 8192 bytes, with finished holding the running
                    // byte count.
                    listener.callback(url, total, finished);
                }
            }
            listener.complete(file);
        } catch (IOException e) {
            Log.e("UpdateUtils", "download failed: " + url, e);
        }
    }

    public static void installApk(Context context, String authority, File file) {
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The grant lets the installer read the content Uri, and NEW_TASK allows starting it from
        // a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
