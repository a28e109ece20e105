/*
 * Shows a list of reason strings, each with a check icon whose selected state mirrors the bean's
 * check flag. How the icon looks in each state is defined outside this class.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.ReasonBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CancelReasonRvAdapter extends CommonAdapter<ReasonBean> {
    public CancelReasonRvAdapter(Context context, int layoutId, List<ReasonBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, ReasonBean reasonBean, int position) {
        holder.setText(R.id.text,reasonBean.getReason());
        ImageView imageView = holder.getView(R.id.iv_check);
        // Both states are set explicitly so a recycled row never keeps a stale check mark.
        if (reasonBean.isCheck()) {
            imageView.setSelected(true);
        }else {
            imageView.setSelected(false);
        }
    }
}
