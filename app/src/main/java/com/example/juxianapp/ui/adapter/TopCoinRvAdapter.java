/*
 * Lists pin-to-top options, each with a duration in days and a cost in coins. The checked option
 * gets the shape_blue_5 background with white text. The others get shape_gray_eb_5, with the days
 * line in black_3 and the coins line in black_9.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.TopCoinBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 置顶金币列表
 */
public class TopCoinRvAdapter extends CommonAdapter<TopCoinBean> {
    public TopCoinRvAdapter(Context context, int layoutId, List<TopCoinBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TopCoinBean bean, int position) {
        // Both values get unit suffixes, so day 7 and num 50 read "7天" and "50金币".
        holder.setText(R.id.tv_day, bean.getDay() + "天");
        holder.setText(R.id.tv_coin, bean.getNum() + "金币");
        // Both branches set the background and both text colors, so a reused row always matches
        // its own check flag.
        if (bean.isCheck()) {
            holder.setBackgroundRes(R.id.layout, R.drawable.shape_blue_5);
            holder.setTextColor(R.id.tv_day,mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tv_coin,mContext.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundRes(R.id.layout, R.drawable.shape_gray_eb_5);
            holder.setTextColor(R.id.tv_day,mContext.getResources().getColor(R.color.black_3));
            holder.setTextColor(R.id.tv_coin,mContext.getResources().getColor(R.color.black_9));
        }

    }
}
