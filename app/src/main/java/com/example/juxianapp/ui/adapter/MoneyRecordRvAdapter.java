/*
 * Binds money-record rows: loads the record's icon with Glide, and shows its type name, creation
 * time and amount with "元" appended.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.MoneyRecordBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MoneyRecordRvAdapter extends CommonAdapter<MoneyRecordBean> {

    public MoneyRecordRvAdapter(Context context, int layoutId, List<MoneyRecordBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MoneyRecordBean bean, int position) {

        ImageView imageView = holder.getView(R.id.image_view);
        Glide.with(mContext).load(bean.getIcon()).into(imageView);
        holder.setText(R.id.tv_title, bean.getType_name());
        holder.setText(R.id.tv_time, bean.getCreate_time());

        holder.setText(R.id.tv_money, bean.getAccount_data() + "元");
        // The sign of the amount string picks the colour: "-20.00" starts with a minus and is
        // shown in black_3, while "15.00" is shown in red. The amount must be non-null here,
        // because startsWith is called on it.
        if (bean.getAccount_data().startsWith("-")) {
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black_3));
        } else {
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.red));
        }
    }
}
