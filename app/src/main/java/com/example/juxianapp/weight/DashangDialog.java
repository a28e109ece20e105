/*
 * A bottom-sheet tip dialog where the user picks a payment method from the given PayWayBean list
 * and types an amount. The starting method is read from the list's check flags. Row taps move the
 * single check and update payWayBean, and confirm hands the chosen bean and the raw amount text to
 * the listener. An empty amount keeps the dialog open and shows a toast.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.ui.adapter.SelectPayWayRvAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class DashangDialog extends Dialog {

    private OnPayWayListener mListener;
    /**
     * Holds the currently chosen method and stays null until a checked bean is found or a row is
     * tapped.
     */
    private PayWayBean payWayBean;

    public DashangDialog(@NonNull Context context, List<PayWayBean> payWayBeans) {
        super(context, R.style.Dialog_Fullscreen);
        initView(context, payWayBeans);
    }

    private void initView(Context context, List<PayWayBean> payWayBeans){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_dashang);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 初始化控件
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        EditText editText = findViewById(R.id.edit_text);

        // When several beans are checked, the last one wins. For example, flags [true, false,
        // true] select index 2, and with no flags set the field stays null.
        for (int i=0;i<payWayBeans.size();i++){
            if (payWayBeans.get(i).isCheck()){
                payWayBean = payWayBeans.get(i);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares this same list, so flag changes made below show in the rows after a
        // notify.
        SelectPayWayRvAdapter adapter = new SelectPayWayRvAdapter(context, R.layout.item_rv_select_payway, payWayBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Each tap clears every flag and then checks the tapped row, which changes the
                // caller's bean objects as well.
                for (int i=0;i<payWayBeans.size();i++){
                    payWayBeans.get(i).setCheck(false);
                }
                payWayBeans.get(position).setCheck(true);
                payWayBean = payWayBeans.get(position);
                // A full refresh redraws both the old and the new checked rows.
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
                String money = editText.getText().toString();
                // Only emptiness is checked here. The amount goes on as typed text without being
                // parsed, so any format or range check is left to the listener.
                if (money.isEmpty()){
                    Toast.makeText(context, "请输入打赏金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Dismissal happens only after the amount passes the check. The listener must be
                // set through setOnPayWayListener.
                dismiss();
                mListener.dashang(payWayBean, money);
            }
        });

        // 设置对话框窗口大小
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_white_10_top));
    }


    public interface OnPayWayListener{
        void dashang(PayWayBean payWayBean, String money);
    }

    public void setOnPayWayListener(OnPayWayListener listener){
        mListener = listener;
    }
}
