/*
 * Lists purchasable packages, each showing its price in yuan and the package name. The checked
 * package gets the shape_blue_5 background with white text, and the others shape_blue2_5 with blue
 * text. Both branches set the same three properties, so recycled rows carry no stale styling.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.TaocanBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 金币套餐
 */
public class TaocanRvAdapter extends CommonAdapter<TaocanBean.ListDTO> {
    public TaocanRvAdapter(Context context, int layoutId, List<TaocanBean.ListDTO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TaocanBean.ListDTO bean, int position) {
        // Despite the view ids, tv_day holds the price here and tv_coin the package name, so a
        // price of 30 reads "30元".
        holder.setText(R.id.tv_day, bean.getPrice() + "元");
        holder.setText(R.id.tv_coin, bean.getName());
        if (bean.isCheck()) {
            holder.setBackgroundRes(R.id.layout, R.drawable.shape_blue_5);
            holder.setTextColor(R.id.tv_day,mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tv_coin,mContext.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundRes(R.id.layout, R.drawable.shape_blue2_5);
            holder.setTextColor(R.id.tv_day,mContext.getResources().getColor(R.color.blue));
            holder.setTextColor(R.id.tv_coin,mContext.getResources().getColor(R.color.blue));
        }
    }
}
