/*
 * Binds order rows for the serving side: time, status, customer name, hourly price, package hours,
 * address, total and service time. The order status, 0 to 6, picks the status label, which of the
 * refuse and confirm buttons show, and what confirm says. Taps on the row, refuse, confirm and
 * chat pass the bind-time position to the OnOrderItemListener, which must be set before any tap.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.OrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyOrderRvAdapter extends CommonAdapter<OrderBean> {

    /**
     * Null until setOnOrderItemListener is called; the click handlers call it without a check.
     */
    private OnOrderItemListener mListener;

    public MyOrderRvAdapter(Context context, int layoutId, List<OrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderBean bean, final int position) {
        holder.setText(R.id.tv_order_time, bean.getCreate_time());
        // Each branch sets the visibility of both buttons, since holders are reused. A status
        // outside 0 to 6 matches no branch and leaves the label and buttons as last bound.
        if (bean.getOrder_status() == 0) {
            holder.setText(R.id.tv_status, "待支付");
            holder.setVisible(R.id.tv_refuse, false);
            holder.setVisible(R.id.tv_confirm, false);
        } else if (bean.getOrder_status() == 1) {
            holder.setText(R.id.tv_status, "待接单");
            holder.setVisible(R.id.tv_refuse, true);
            holder.setVisible(R.id.tv_confirm, true);
            holder.setText(R.id.tv_refuse, "拒绝接单");
            holder.setText(R.id.tv_confirm, "确认接单");
        } else if (bean.getOrder_status() == 2) {
            holder.setText(R.id.tv_status, "待服务");
            holder.setVisible(R.id.tv_refuse, false);
            holder.setVisible(R.id.tv_confirm, true);
            holder.setText(R.id.tv_confirm, "确认服务");
        } else if (bean.getOrder_status() == 3) {
            holder.setText(R.id.tv_status, "已完成");
            holder.setVisible(R.id.tv_refuse, false);
            holder.setVisible(R.id.tv_confirm, false);
        } else if (bean.getOrder_status() == 4) {
            holder.setText(R.id.tv_status, "已取消");
            holder.setVisible(R.id.tv_refuse, false);
            holder.setVisible(R.id.tv_confirm, false);
        } else if (bean.getOrder_status() == 5) {
            holder.setText(R.id.tv_status, "已拒单");
            holder.setVisible(R.id.tv_refuse, false);
            holder.setVisible(R.id.tv_confirm, true);
            holder.setText(R.id.tv_confirm, "删除订单");
        } else if (bean.getOrder_status() == 6) {
            holder.setText(R.id.tv_status, "服务中");
            holder.setVisible(R.id.tv_refuse, false);
            holder.setVisible(R.id.tv_confirm, true);
            holder.setText(R.id.tv_confirm, "完成服务");
        }
        holder.setText(R.id.tv_name, bean.getUser_name());
        // For example, price 50, hour 2 and total 100 read ￥50元/小时, 服务套餐：2小时 and ￥100.
        holder.setText(R.id.tv_price, "￥" + bean.getPrice() + "元/小时");
        holder.setText(R.id.tv_hour, "服务套餐：" + bean.getHour() + "小时");
        holder.setText(R.id.tv_address, bean.getFull_address());
        holder.setText(R.id.tv_total_price, "￥" + bean.getTotal_price());
        holder.setText(R.id.tv_service_time, "服务时间：" + bean.getSubcribe_time());
        holder.setOnClickListener(R.id.layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.details(position);
            }
        });
        holder.setOnClickListener(R.id.tv_refuse, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.refuse(position);
            }
        });
        // The confirm button carries different actions by status, yet it always calls confirm, so
        // the listener must read the order's status to act.
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.confirm(position);
            }
        });
        holder.setOnClickListener(R.id.tv_chat, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.chat(position);
            }
        });
    }

    public void setOnOrderItemListener(OnOrderItemListener listener) {
        mListener = listener;
    }

    public interface OnOrderItemListener {
        void details(int position);

        void refuse(int position);

        void confirm(int position);

        void chat(int position);
    }
}
