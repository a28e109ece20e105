// Stand-in for RxPermissions with its RxJava 1 API (not served by any registry): asks the activity
// for the permissions not yet granted and emits one boolean, true when all are granted.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import rx.Emitter;
import rx.Observable;

public class RxPermissions {
    private static int sRequestCount;
    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    /** The context must be a ComponentActivity (an AppCompatActivity) when something is still to ask. */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * Emits once and completes: at once when all are granted already, else when the activity's
     * permission request returns (on the main thread), reading the grant state afresh then.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            if (isGranted(permissions)) {
                emitter.onNext(true);
                emitter.onCompleted();
                return;
            }
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) mContext).getActivityResultRegistry().register(
                    "RxPermissions" + (++sRequestCount),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        emitter.onNext(isGranted(permissions));
                        emitter.onCompleted();
                    });
            launcher[0].launch(permissions);
        }, Emitter.BackpressureMode.BUFFER);
    }

    private boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
