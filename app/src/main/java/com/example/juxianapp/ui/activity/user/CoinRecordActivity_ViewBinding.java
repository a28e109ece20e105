/*
 * Binds CoinRecordActivity's RecyclerView field and the click listener on its back button from the
 * layout, and undoes both in unbind. unbind may run only once, since a second call throws.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

/**
 * 硬币记录
 */
public class CoinRecordActivity_ViewBinding implements Unbinder {
    private CoinRecordActivity target;

    private View view2131297021;

    public CoinRecordActivity_ViewBinding(CoinRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoinRecordActivity_ViewBinding(final CoinRecordActivity target, View source) {
        this.target = target;

        View view;
        // Throws if recycler_view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        view2131297021 = view;
        // The listener is debounced, so a double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        CoinRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listener drops its reference to the activity, whose field has just been
        // cleared.
        view2131297021.setOnClickListener(null);
        view2131297021 = null;
    }
}
