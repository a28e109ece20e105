/*
 * A full-screen, titleless dialog that only shows the activity_apply layout. It wires no buttons
 * or callbacks and closes on back press or an outside touch.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;

public class ApplyDialog extends Dialog {

    public ApplyDialog(@NonNull Context context) {
        super(context,R.style.Dialog_Fullscreen);
        initView(context);
    }

    private void initView(Context context){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_apply);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Stretching the window to both screen dimensions lets the layout fill the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
