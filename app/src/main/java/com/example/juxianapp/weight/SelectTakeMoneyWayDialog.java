package com.example.juxianapp.weight;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.PayWayBean;

import java.util.List;

/**
 * The pay-way sheet, titled for choosing a withdrawal way; it inherits OnPayWayListener.
 */
public class SelectTakeMoneyWayDialog extends SelectPaywayDialog {

    public SelectTakeMoneyWayDialog(@NonNull Context context, List<PayWayBean> payWayBeans) {
        super(context, payWayBeans);
        ((TextView) findViewById(R.id.tv_title)).setText("选择提现方式");
    }
}
