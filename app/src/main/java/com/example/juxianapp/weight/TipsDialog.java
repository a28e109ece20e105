/*
 * A reusable two-button dialog whose title and confirm label come from the constructor.
 * ConfirmOrderDialog extends it with fixed text and adapts its own listener to OnTipsListener.
 * Cancel, back and outside taps close it without notifying.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;

/**
 * Asks the user to confirm an action; cancel only closes, confirm notifies the listener.
 */
public class TipsDialog extends Dialog {

    private OnTipsListener mListener;

    public TipsDialog(@NonNull Context context, String title, String confirmText) {
        super(context, R.style.Dialog_Fullscreen);
        initView(title, confirmText);
    }

    private void initView(String title, String confirmText){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvConfirm.setText(confirmText);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before notifying lets the listener show another dialog without this
                // one staying on top.
                dismiss();
                // The listener must be set before the user can tap confirm.
                mListener.confirm();
            }
        });

        // Wraps both dimensions so the dialog sizes to its layout rather than filling the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public interface OnTipsListener{
        void confirm();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnTipsListener(OnTipsListener listener){
        mListener = listener;
    }
}
