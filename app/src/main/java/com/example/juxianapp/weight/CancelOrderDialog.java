/*
 * A confirmation dialog for cancelling an order. Two notice lines are hidden for orders with
 * status 0 and shown for other orders whose creation time is more than five minutes old. Confirm
 * dismisses the dialog and then calls the listener, and cancel only dismisses it.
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
import com.example.juxianapp.network.bean.OrderBean;
import com.example.juxianapp.utils.TimeUtils;

public class CancelOrderDialog extends Dialog {

    private OnCancelOrderListener mListener;

    public CancelOrderDialog(@NonNull Context context, OrderBean orderBean) {
        super(context,R.style.Dialog_Fullscreen);
        initView(context, orderBean);
    }

    private void initView(Context context, OrderBean orderBean){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_order);


        TextView text1 = findViewById(R.id.text1);
        TextView text2 = findViewById(R.id.text2);

        // For a non-zero status with a gap of five minutes or less, both texts keep the visibility
        // set in the layout.
        if (orderBean.getOrder_status() == 0){
            text1.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
        }else {

            // Current epoch seconds are formatted as a date string so TimeUtils can measure the
            // gap from the order's create_time. For example, a gap of 7 shows both lines, while a
            // gap of exactly 5 does not.
            String currentDate = TimeUtils.timeToDate(System.currentTimeMillis()/1000);
            long gap = TimeUtils.getGapMinutes(orderBean.getCreate_time(), currentDate);
            if (gap > 5){
                text1.setVisibility(View.VISIBLE);
                text2.setVisibility(View.VISIBLE);
            }

        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener runs after dismiss and must already be set through
                // setOnCancelOrderListener.
                mListener.cancelOrder();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The window wraps its content instead of filling the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public interface OnCancelOrderListener{
        void cancelOrder();
    }

    public void setOnCancelOrderListener(OnCancelOrderListener listener){
        mListener = listener;
    }
}
