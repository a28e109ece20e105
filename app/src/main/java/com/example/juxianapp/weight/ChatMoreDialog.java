/*
 * A full-width, bottom-anchored dialog that shows the dialog_chat_more layout. Only the cancel
 * button gets a click handler here, and it dismisses the dialog. Back press and outside touches
 * also close it.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;

public class ChatMoreDialog extends Dialog {

    public ChatMoreDialog(@NonNull Context context) {
        super(context,R.style.Dialog_Fullscreen);
        initView(context);
    }

    private void initView(Context context){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chat_more);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置对话框窗口大小
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Together with the MATCH_PARENT width set above, bottom gravity makes the dialog sit
        // along the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
