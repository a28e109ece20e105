package com.example.juxianapp.weight;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Asks the provider to confirm starting the service once the code is entered.
 */
public class ConfirmOrderDialog extends TipsDialog {

    public ConfirmOrderDialog(@NonNull Context context) {
        super(context, "确认开始服务吗？", "开始服务");
    }


    public interface OnConfirmOrderListener{
        void confirm();
    }

    public void setOnConfirmOrderListener(OnConfirmOrderListener listener){
        setOnTipsListener(listener::confirm);
    }
}
