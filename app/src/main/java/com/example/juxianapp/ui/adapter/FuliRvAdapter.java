/*
 * Lists the FuliBean items of FuLiActivity as text rows. Each row's selected state follows the
 * item's check flag, and the look of a selected row is left to the view's state-based styling.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.apply.FuLiActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FuliRvAdapter extends CommonAdapter<FuLiActivity.FuliBean> {
    public FuliRvAdapter(Context context, int layoutId, List<FuLiActivity.FuliBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, FuLiActivity.FuliBean fuliBean, int position) {
        TextView textView = holder.getView(R.id.text);
        textView.setText(fuliBean.getName());
        // Resetting selection in both branches keeps a recycled row from showing an old state.
        if (fuliBean.isCheck()) {
            textView.setSelected(true);
        }else {
            textView.setSelected(false);
        }
    }
}
