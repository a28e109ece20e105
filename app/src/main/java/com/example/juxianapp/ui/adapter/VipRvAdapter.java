/*
 * Lists membership plans, each with a name, a current price and a struck-through original price.
 * The whole card is restyled according to the plan's check flag. Selection lives on each VipBean,
 * so the adapter only renders the flags the caller has set. Both branches set the background and
 * all four text colors, so a recycled card never mixes styles from two plans.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.VipBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Vip价格
 */
public class VipRvAdapter extends CommonAdapter<VipBean> {
    public VipRvAdapter(Context context, int layoutId, List<VipBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VipBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getName());
        holder.setText(R.id.tv_price, bean.getPrice());

        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        tvOldPrice.setText(bean.getMark_price());
        // setFlags replaces every existing paint flag with the strike-through bit alone, which
        // clears anti-aliasing too. That is why anti-aliasing must be re-enabled after this line
        // rather than before it.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线，删除线
        tvOldPrice.getPaint().setAntiAlias(true); // 设置抗锯齿

        // tv_price_tip gets no text from the bean; only its color changes with selection, always
        // matching the price color.
        if (bean.isCheck()) {
            holder.setBackgroundRes(R.id.layout,R.drawable.shape_bg_vip_price_selected);
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_60));
            holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_35));
            holder.setTextColor(R.id.tv_price_tip, mContext.getResources().getColor(R.color.color_35));
            holder.setTextColor(R.id.tv_old_price, mContext.getResources().getColor(R.color.color_8e));
        } else {
            holder.setBackgroundRes(R.id.layout,R.drawable.shape_bg_vip_price_selected_no);
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_c8));
            holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_fc));
            holder.setTextColor(R.id.tv_price_tip, mContext.getResources().getColor(R.color.color_fc));
            holder.setTextColor(R.id.tv_old_price, mContext.getResources().getColor(R.color.color_7a));
        }

    }
}
