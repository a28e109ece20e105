/*
 * Fragment counterpart of BaseActivity. Its API comes from BaseActivity.createApi, so fragments
 * share the token-carrying client. Its NetworkObserver repeats the activity's logic, but the toast
 * and dialog calls go to the host activity through the wrappers below. Subscriptions are cleared
 * in onDestroyView, not when the fragment itself is destroyed.
 */
package com.example.juxianapp.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the fragments: inflates getLayoutId(), then runs initView(root) and initData(). Toasts and
 * the loading dialog go through the hosting BaseActivity; requests are dropped with the view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Holds the concrete fragment's simple name, which the error log in NetworkObserver uses.
     */
    protected String TAG = getClass().getSimpleName();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would add it twice.
        View root = inflater.inflate(getLayoutId(), container, false);
        initView(root);
        initData();
        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View root);

    protected abstract void initData();

    protected IBaseApi initApi() {
        return BaseActivity.createApi();
    }

    protected <T extends ApiResult> void addObserver(Observable<T> observable, NetworkObserver<T> observer) {
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    /**
     * The cast throws ClassCastException if the host is not a BaseActivity, and requireActivity
     * throws IllegalStateException once the fragment is detached. These helpers therefore work
     * only while the fragment is attached to a BaseActivity.
     */
    protected void showToast(String msg) {
        ((BaseActivity) requireActivity()).showToast(msg);
    }

    protected void showLoading() {
        ((BaseActivity) requireActivity()).showLoading();
    }

    protected void hideLoading() {
        ((BaseActivity) requireActivity()).hideLoading();
    }

    protected void initStatusBar(View bar) {
        // This works on the host activity's window, so the whole screen goes transparent under the
        // status bar, not just this fragment.
        BaseActivity.pushBelowStatusBar(requireActivity(), bar);
    }

    @Override
    public void onDestroyView() {
        // clear() is used instead of unsubscribe() so the composite stays usable. The same
        // fragment can build a new view later, for example when it returns from the back stack,
        // and add requests again.
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Calls onSuccess when the server answers code 1, otherwise shows the server's message. By
     * default the loading dialog shows until the request ends.
     */
    public abstract class NetworkObserver<T extends ApiResult> extends Subscriber<T> {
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
            // Code 1 is the only success value. Every other code shows the server's message
            // through the host activity.
            if (t.getCode() == 1) {
                onSuccess(t);
            } else {
                showToast(t.getMsg());
            }
        }

        @Override
        public void onCompleted() {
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
