/*
 * Shows purchase options as cards, each with a price line and a coin-count line. Each line is the
 * bean's number with a fixed suffix string appended.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.CoinBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CoinRvAdapter extends CommonAdapter<CoinBean> {
    public CoinRvAdapter(Context context, int layoutId, List<CoinBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, CoinBean coinBean, int position) {
        holder.setText(R.id.tv_day,coinBean.getBuy_price()+"元");
        holder.setText(R.id.tv_coin,coinBean.getGet_num()+"金币");
        // A checked option uses the shape_blue_5 background with white text; an unchecked one uses
        // shape_blue2_5 with blue text. Both text views and the card background are set in either
        // branch, so a recycled card never mixes the two states.
        if (coinBean.isCheck()) {
            holder.setBackgroundRes(R.id.layout,R.drawable.shape_blue_5);
            holder.setTextColor(R.id.tv_day,mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tv_coin,mContext.getResources().getColor(R.color.white));
        }else {
            holder.setBackgroundRes(R.id.layout,R.drawable.shape_blue2_5);
            holder.setTextColor(R.id.tv_day,mContext.getResources().getColor(R.color.blue));
            holder.setTextColor(R.id.tv_coin,mContext.getResources().getColor(R.color.blue));
        }
    }
}
