/*
 * A bottom-sheet dialog for choosing a payment method from a PayWayBean list. Tapping a row clears
 * every check flag, checks that row and records it in payWayBean. Confirm dismisses the dialog and
 * passes that bean to the listener. The flags are set on the caller's beans, so the caller's list
 * reflects the last choice.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.ui.adapter.SelectPayWayRvAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class SelectPaywayDialog extends Dialog {

    private OnPayWayListener mListener;
    /**
     * Set only by row taps, not from the starting flags, so confirming without a tap passes null
     * even if a bean arrived already checked.
     */
    private PayWayBean payWayBean;

    public SelectPaywayDialog(@NonNull Context context, List<PayWayBean> payWayBeans) {
        super(context, R.style.Dialog_Fullscreen);
        initView(context, payWayBeans);
    }

    private void initView(Context context, List<PayWayBean> payWayBeans){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_payway);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 初始化控件
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SelectPayWayRvAdapter adapter = new SelectPayWayRvAdapter(context, R.layout.item_rv_select_payway, payWayBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // For example, with three methods and a tap on index 1, the flags become [false,
                // true, false] and payWayBean becomes the second bean.
                for (int i=0;i<payWayBeans.size();i++){
                    payWayBeans.get(i).setCheck(false);
                }
                payWayBeans.get(position).setCheck(true);
                payWayBean = payWayBeans.get(position);
                // A full refresh redraws both the previously checked row and the new one.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener must be set through setOnPayWayListener before confirm is tapped.
                mListener.select(payWayBean);
            }
        });

        // 设置对话框窗口大小
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        getWindow().setGravity(Gravity.BOTTOM);
        // The dialog sits as a full-width sheet at the bottom, backed by the shape_white_10_top
        // drawable.
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_white_10_top));
    }


    public interface OnPayWayListener{
        void select(PayWayBean payWayBean);
    }

    public void setOnPayWayListener(OnPayWayListener listener){
        mListener = listener;
    }
}
