/*
 * A small editing dialog prefilled with the given text, whose title depends on type. Cancel
 * dismisses it. Confirm ignores empty input, and otherwise dismisses the dialog and passes the
 * typed text to the listener.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;

public class InputDialog extends Dialog {

    private OnInputListener mListener;

    public InputDialog(@NonNull Context context, int type, String text) {
        super(context, R.style.Dialog_Fullscreen);
        initView(context, type, text);
    }

    private void initView(Context context, int type, String text){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = findViewById(R.id.tv_title);
        EditText editText = findViewById(R.id.edit_text);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // Type 1 selects the change-nickname title and type 2 the change-email title. Any other
        // value keeps the layout's own title.
        if (type == 1){
            tvTitle.setText("修改昵称");
        }else if (type == 2){
            tvTitle.setText("修改邮箱");
        }

        // Prefilling lets the user edit the current value instead of retyping it.
        editText.setText(text);

        tvCancel.setOnClickListener(v->{
            dismiss();
        });

        tvConfirm.setOnClickListener(v->{
            String input = editText.getText().toString();
            // Empty input keeps the dialog open and fires no callback, while whitespace-only input
            // counts as input.
            if (input.isEmpty()) return;

            dismiss();
            // The listener must be set through setOnInputListener before confirm is tapped.
            mListener.confirm(input);
        });
    }


    public interface OnInputListener{
        void confirm(String text);
    }

    public void setOnInputListener(OnInputListener listener){
        mListener = listener;
    }
}
