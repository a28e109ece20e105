/*
 * Shows a code-entry dialog with cancel and confirm buttons. Confirm checks the entered length; at
 * four characters or more it closes and passes the code to the listener.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;
import com.example.juxianapp.utils.CodeEditView;

/**
 * Asks for the customer's service code; confirm reports the full code.
 */
public class ConfirmCodeDialog extends Dialog {

    private OnConfirmOrderListener mListener;

    public ConfirmCodeDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Fullscreen);
        initView(context);
    }

    private void initView(Context context){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_code);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Called after setContentView so the window wraps the inflated layout in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CodeEditView codeEditView = findViewById(R.id.edit_code);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String code = codeEditView.getText().toString();
            // Fewer than four characters, e.g. "123", shows a toast and leaves the dialog open;
            // anything longer passes without further checks.
            if (code.length() < 4) {
                Toast.makeText(context, "请输入服务码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Dismissing first lets the listener open another dialog or screen on top.
            dismiss();
            mListener.confirm(code);
        });
    }


    public interface OnConfirmOrderListener{
        void confirm(String code);
    }

    public void setOnConfirmOrderListener(OnConfirmOrderListener listener){
        mListener = listener;
    }
}
