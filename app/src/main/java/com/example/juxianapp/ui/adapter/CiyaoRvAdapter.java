/*
 * Renders service labels as tag chips styled by each label's check flag. Checked labels get the
 * shape_blue_15 background with white text; unchecked ones get shape_gray_eb_15 with dark text.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.ServiceLabelBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CiyaoRvAdapter extends CommonAdapter<ServiceLabelBean> {
    public CiyaoRvAdapter(Context context, int layoutId, List<ServiceLabelBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, ServiceLabelBean serviceLabelBean, int position) {
        holder.setText(R.id.tv_tag,serviceLabelBean.getName());
        // Styling happens only at bind time, so a changed check flag shows up only after the
        // adapter is notified.
        if (serviceLabelBean.isCheck()) {
            holder.setBackgroundRes(R.id.tv_tag,R.drawable.shape_blue_15);
            holder.setTextColor(R.id.tv_tag,mContext.getResources().getColor(R.color.white));
        }else{
            holder.setBackgroundRes(R.id.tv_tag,R.drawable.shape_gray_eb_15);
            holder.setTextColor(R.id.tv_tag,mContext.getResources().getColor(R.color.black_3));
        }
    }
}
