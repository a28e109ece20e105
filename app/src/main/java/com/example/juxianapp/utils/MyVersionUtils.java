/*
 * Reads the installed package's version code as a long.
 */
package com.example.juxianapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public class MyVersionUtils {

    /** The installed versionCode, 0 if it can't be read. */
    public static long getAppVersionCode(Context context) {
        try {
            // PackageInfoCompat uses the long version code on newer platforms and the int
            // versionCode on older ones.
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
