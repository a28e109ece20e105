/*
 * Lists entries from WorkApplyNumBean. For each row, Glide loads the avatar URL into the head
 * image, and the user name and creation time are shown as text. No click listener is attached, so
 * rows are display-only.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.WorkApplyNumBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WorkApplyNumRvAdapter extends CommonAdapter<WorkApplyNumBean> {
    public WorkApplyNumRvAdapter(Context context, int layoutId, List<WorkApplyNumBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WorkApplyNumBean bean, int position) {
        ImageView imageView = holder.getView(R.id.iv_head);
        Glide.with(mContext).load(bean.getAvator()).into(imageView);

        holder.setText(R.id.tv_name,bean.getUser_name());
        holder.setText(R.id.tv_time,bean.getCreate_time());
    }
}
