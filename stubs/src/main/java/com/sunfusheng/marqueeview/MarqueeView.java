// Stand-in for MarqueeView (not served by any registry): a TextView, usable in XML, that shows the
// given texts in turn, a few seconds each; a click reports the shown index and this TextView.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends TextView {
    private static final long INTERVAL = 3000;
    private final List<CharSequence> texts = new ArrayList<>();
    private int position;
    private OnItemClickListener onItemClickListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            position = (position + 1) % texts.size();
            setText(texts.get(position));
            postDelayed(this, INTERVAL);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            if (onItemClickListener != null && !texts.isEmpty()) {
                onItemClickListener.onItemClick(position, this);
            }
        });
    }

    /** Shows the first text now and cycles when there are more. */
    public void startWithList(List<? extends CharSequence> list) {
        removeCallbacks(next);
        texts.clear();
        texts.addAll(list);
        position = 0;
        setText(texts.isEmpty() ? "" : texts.get(0));
        if (texts.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
