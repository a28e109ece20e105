/*
 * Wires every screen to the server and to shared UI helpers. createApi builds a Retrofit proxy on
 * one OkHttpClient, so every API call carries the token header. addObserver subscribes a
 * NetworkObserver, whose onStart, onNext and onCompleted/onError drive the loading dialog and sort
 * responses into onSuccess or a toast. The dialog is created lazily on first use and lives until
 * onDestroy, which also ends the subscriptions.
 */
package com.example.juxianapp.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.weight.LoadingDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: shows getLayoutId(), then runs initView() and initData(). Requests made
 * through addObserver are answered on the main thread and dropped when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the runtime subclass's simple name, so NetworkObserver's error log names the concrete
     * screen rather than BaseActivity.
     */
    protected String TAG = getClass().getSimpleName();

    /** Adds the login token to every request. */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                // When Constant.token is null or empty the request goes out with no token header.
                // header() replaces any token header already on the request instead of adding a
                // second one.
                if (Constant.token != null && !Constant.token.isEmpty()) {
                    request = request.newBuilder().header("token", Constant.token).build();
                }
                return chain.proceed(request);
            })
            .build();

    /**
     * After onDestroy unsubscribes this composite, anything added later is unsubscribed at once,
     * so a request started after destroy never calls back.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, so subclasses can find or bind its views there.
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected IBaseApi initApi() {
        return createApi();
    }

    /** The server address is read on each call, so a changed Constant.BASE_URL takes effect. */
    static IBaseApi createApi() {
        // A new Retrofit and API proxy are built on every call, but they share the static client
        // and its interceptor. Retrofit rejects a base URL that does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IBaseApi.class);
    }

    /**
     * The subscriber's onStart runs on the calling thread when subscribe is called, before
     * subscribeOn moves the request to the io scheduler, so the loading dialog is asked for right
     * away.
     */
    protected <T extends ApiResult> void addObserver(Observable<T> observable, NetworkObserver<T> observer) {
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    /** Safe to call from any thread. */
    protected void showToast(String msg) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }

    protected void showLoading() {
        runOnUiThread(() -> {
            // The check runs inside the posted runnable because the activity can start finishing
            // between the call and the run. Showing a dialog on a finishing or destroyed activity
            // is skipped.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // The dialog is made once per screen and reused. The isShowing check stops overlapping
            // requests from calling show twice.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    protected void hideLoading() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    /** Colours the status bar (a light colour, so its icons are drawn dark). */
    protected void initBar(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M). On older systems the colour
        // is still set, but the icons keep their default light colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Draws the screen under a transparent status bar and moves the custom header below it. */
    protected void initStatusBar(View bar) {
        pushBelowStatusBar(this, bar);
    }

    static void pushBelowStatusBar(Activity activity, View bar) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed as the system bars come and go. This call replaces all earlier flags,
        // including initBar's light-status flag.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The height is read from the platform's own dimen resource. If it is not found, id is 0
        // and the view gets no extra height or padding.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // Only a fixed height grows, so the header's content keeps its original space below the
        // new padding. wrap_content (-2) and match_parent (-1) are not positive and are left
        // alone. Example: a 48px header with a 24px status bar becomes 72px high with 24px more
        // top padding.
        if (params != null && params.height > 0) {
            params.height += height;
            bar.setLayoutParams(params);
        }
        // The height is added to the existing top padding, so calling this twice on one view
        // shifts it twice.
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + height, bar.getPaddingRight(), bar.getPaddingBottom());
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing comes first, so a late response cannot reach callbacks that touch the
        // views of a dying screen.
        subscriptions.unsubscribe();
        // Dismissing here keeps the dialog's window from staying attached to a destroyed activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Calls onSuccess when the server answers code 1, otherwise shows the server's message. By
     * default the loading dialog shows until the request ends.
     */
    public abstract class NetworkObserver<T extends ApiResult> extends Subscriber<T> {
        /**
         * The value is fixed at construction. The no-argument constructor turns it on, and false
         * runs the request without touching the dialog.
         */
        private final boolean withLoading;

        public NetworkObserver() {
            this(true);
        }

        public NetworkObserver(boolean showLoading) {
            withLoading = showLoading;
        }

        @Override
        public void onStart() {
            if (withLoading) {
                showLoading();
            }
        }

        @Override
        public void onNext(T t) {
            // Any code other than 1 counts as a server-side failure. It shows the server's message
            // and skips onSuccess, while onCompleted still hides the dialog afterwards.
            if (t.getCode() == 1) {
                onSuccess(t);
            } else {
                showToast(t.getMsg());
            }
        }

        @Override
        public void onCompleted() {
            // An RxJava stream ends with either onCompleted or onError, never both, so each path
            // hides the dialog itself.
            if (withLoading) {
                hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, "request failed", e);
            if (withLoading) {
                hideLoading();
            }
            showToast("网络连接失败，请稍后重试");
        }

        public abstract void onSuccess(T t);
    }
}
