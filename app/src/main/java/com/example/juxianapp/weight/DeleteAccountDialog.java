/*
 * A content-sized confirmation dialog for deleting an account. Tapping confirm dismisses it and
 * calls the listener's confirm. Back press or an outside touch closes it with no callback, and
 * only tv_confirm gets a click handler here.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;

public class DeleteAccountDialog extends Dialog {

    private OnDeleteAccountListener mListener;

    public DeleteAccountDialog(@NonNull Context context) {
        super(context,R.style.Dialog_Fullscreen);
        initView(context);
    }

    private void initView(Context context){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete_account);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener must be set through setOnDeleteAccountListener before confirm is
                // tapped, and it runs after dismiss.
                mListener.confirm();
            }
        });

        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public interface OnDeleteAccountListener{
        void confirm();
    }

    public void setOnDeleteAccountListener(OnDeleteAccountListener listener){
        mListener = listener;
    }
}
