/*
 * A bottom-sheet dialog that lets the user pick one cancellation reason from a list of strings.
 * Each string is wrapped in a ReasonBean so the adapter can draw a checked state. Tapping a row
 * makes it the only checked one and stores its text in reason, and confirm passes that text to the
 * listener. Close and cancel only dismiss.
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
import com.example.juxianapp.network.bean.ReasonBean;
import com.example.juxianapp.ui.adapter.CancelReasonRvAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonDialog extends Dialog {

    private OnSelectListener mListener;
    /**
     * Starts as an empty string, so confirming before any row is tapped reports "".
     */
    private String reason = "";

    public CancelReasonDialog(@NonNull Context context, List<String> list) {
        super(context, R.style.Dialog_Fullscreen);
        initView(context, list);
    }

    private void initView(Context context, List<String> list){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_reason);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 初始化控件
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // Beans are built fresh from the strings, so the check flags live only in this dialog and
        // the caller's list is only read.
        List<ReasonBean> reasonBeans = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            ReasonBean reasonBean = new ReasonBean();
            reasonBean.setReason(list.get(i));
            reasonBeans.add(reasonBean);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CancelReasonRvAdapter adapter = new CancelReasonRvAdapter(context, R.layout.item_rv_cancel_reason, reasonBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Clearing every flag first keeps at most one row checked. For example, tapping
                // row 2 after row 0 unchecks row 0, checks row 2 and sets reason to row 2's text.
                for (int i=0;i<reasonBeans.size();i++){
                    reasonBeans.get(i).setCheck(false);
                }

                reasonBeans.get(position).setCheck(true);
                reason = reasonBeans.get(position).getReason();
                // A full refresh redraws both the old and the new checked rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });


        ivClose.setOnClickListener(v->{
            dismiss();
        });

        tvCancel.setOnClickListener(v->{
            dismiss();
        });

        tvConfirm.setOnClickListener(v->{
            dismiss();
            // The listener must be set through setOnSelectListener before confirm is tapped.
            mListener.select(reason);
        });

        // 设置对话框窗口大小
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Full width plus bottom gravity places the dialog as a sheet along the bottom edge,
        // backed by the shape_white_10_top drawable.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_white_10_top));
    }

    public interface OnSelectListener{
        void select(String reason);
    }

    public void setOnSelectListener(OnSelectListener listener){
        mListener = listener;
    }
}
