/*
 * Binds the user's own booking rows: order time, then the provider's name, photo and hourly price
 * from the nested member service, then service time and total. Order status 0 to 6 picks the
 * status label, which of the cancel and confirm buttons show, and what they say. Taps on the row,
 * cancel and confirm pass the bind-time position to the OnYuyueItemListener, which must be set
 * first.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.OrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyYuyueRvAdapter extends CommonAdapter<OrderBean> {

    /**
     * Null until setOnYuyueItemListener is called; the clicks call it without a check.
     */
    private OnYuyueItemListener mListener;

    public MyYuyueRvAdapter(Context context, int layoutId, List<OrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderBean bean, final int position) {
        holder.setText(R.id.tv_order_time, bean.getCreate_time());
        // getMember_service() must return non-null, since the name, image and price are all read
        // from it.
        holder.setText(R.id.tv_name, bean.getMember_service().getUser_name());
        ImageView imageView = holder.getView(R.id.image_view);
        Glide.with(mContext).load(bean.getMember_service().getImage_url()).into(imageView);
        // A price of 80 shows as ￥80/小时.
        holder.setText(R.id.tv_price, "￥" + bean.getMember_service().getPrice() + "/小时");
        holder.setText(R.id.tv_service_time, bean.getSubcribe_time());
        holder.setText(R.id.tv_total_price, "￥" + bean.getTotal_price());
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvCancel = holder.getView(R.id.tv_cancel);
        TextView tvConfirm = holder.getView(R.id.tv_confirm);
        // Each branch sets the visibility of both buttons for reused holders. A status outside 0
        // to 6 leaves the row as last bound.
        if (bean.getOrder_status() == 0) {
            tvStatus.setText("待支付");
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setText("取消订单");
            tvConfirm.setText("立即支付");
        } else if (bean.getOrder_status() == 1) {
            tvStatus.setText("待接单");
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        } else if (bean.getOrder_status() == 2) {
            tvStatus.setText("待服务");
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("取消订单");
        } else if (bean.getOrder_status() == 3) {
            tvStatus.setText("待评价");
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setText("删除订单");
            tvConfirm.setText("立即评价");
        } else if (bean.getOrder_status() == 4) {
            tvStatus.setText("已取消");
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        } else if (bean.getOrder_status() == 5) {
            tvStatus.setText("已拒单");
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        } else if (bean.getOrder_status() == 6) {
            tvStatus.setText("服务中");
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("完成服务");
        }
        holder.setOnClickListener(R.id.layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.details(position);
            }
        });
        // cancel fires whether the button reads cancel or delete, and confirm covers pay, review
        // and finish, so the listener tells them apart by the order's status.
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.cancel(position);
            }
        });
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.confirm(position);
            }
        });
    }

    public void setOnYuyueItemListener(OnYuyueItemListener listener) {
        mListener = listener;
    }

    public interface OnYuyueItemListener {
        void details(int position);

        void cancel(int position);

        void confirm(int position);
    }
}
