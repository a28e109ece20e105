/*
 * Lists payment methods, with a Glide-loaded icon and a name for each. The chosen method is shown
 * by toggling the selected state of the check image. The adapter only mirrors each bean's check
 * flag, so single-choice behavior depends on the caller resetting the other flags before
 * refreshing.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.PayWayBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 选择支付适配器
 */
public class SelectPayWayRvAdapter extends CommonAdapter<PayWayBean> {
    public SelectPayWayRvAdapter(Context context, int layoutId, List<PayWayBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PayWayBean bean, int i) {
        ImageView imageView = holder.getView(R.id.iv_payway);
        Glide.with(mContext).load(bean.getIcon()).into(imageView);
        holder.setText(R.id.tv_pay_way,bean.getName());

        ImageView checkView = holder.getView(R.id.iv_check);
        // The selected state is set in both branches so recycled rows never keep a stale check
        // mark.
        if(bean.isCheck()){
            checkView.setSelected(true);
        }else{
            checkView.setSelected(false);
        }

    }
}
