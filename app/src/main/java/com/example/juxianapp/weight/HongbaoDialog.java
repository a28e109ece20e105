/*
 * A content-sized dialog that shows the dialog_hongbao layout with two actions. The close icon
 * only dismisses, while confirm dismisses and then notifies the OnTipsListener. Back press and
 * outside touches also close it silently, so the listener hears only an explicit confirm.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;

public class HongbaoDialog extends Dialog {

    private OnTipsListener mListener;

    public HongbaoDialog(@NonNull Context context) {
        super(context,R.style.Dialog_Fullscreen);
        initView(context);
    }

    private void initView(Context context){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hongbao);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss and needs setOnTipsListener to have been called first.
                mListener.confirm();
            }
        });

        // The window wraps its content instead of taking the full screen.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public interface OnTipsListener{
        void confirm();
    }

    public void setOnTipsListener(OnTipsListener listener){
        mListener = listener;
    }
}
