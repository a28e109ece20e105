/*
 * Writes a bitmap as a JPEG file in a juxian folder on shared external storage.
 */
package com.example.juxianapp.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDCardTools {

    /** Saves the bitmap as juxian/&lt;fileName&gt;.jpg on the external storage; returns its path, or null. */
    public static String saveBitmapToSDCard(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "juxian");
        // If the folder can't be created, opening the stream below throws IOException, and the
        // method returns null.
        dir.mkdirs();
        File file = new File(dir, fileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100; a file with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
