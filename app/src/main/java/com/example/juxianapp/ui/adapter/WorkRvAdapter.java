/*
 * Fills each work-listing row from a WorkBean: text fields, an avatar image loaded with Glide, and
 * a nested tag list laid out by FlowLayoutManager. The adapter library calls convert each time a
 * row is bound, so every view in the row is set again on each call.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WorkRvAdapter extends CommonAdapter<WorkBean> {

    public WorkRvAdapter(Context context, int layoutId, List<WorkBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WorkBean workBean, int position) {
        holder.setText(R.id.tv_title,workBean.getTitle());
        // The salary sits between a currency sign and a per-hour suffix, so a salary of 50 shows
        // as "￥50/小时".
        holder.setText(R.id.tv_price,"￥"+workBean.getSalary()+"/小时");
        holder.setText(R.id.tv_address,workBean.getAddress());
        holder.setText(R.id.tv_com_name,workBean.getCompany_name());

        ImageView ivHead = holder.getView(R.id.iv_head);
        Glide.with(ivHead).load(workBean.getAvator()).into(ivHead);

        holder.setText(R.id.tv_desc,workBean.getWork_desc());

        RecyclerView recyclerViewTag = holder.getView(R.id.recycler_view_tag);
        // Visibility is set on both branches because rows are reused: a holder that showed tags
        // could otherwise keep them for a bean with an empty label list.
        if (workBean.getLabel().size()>0) {
            recyclerViewTag.setVisibility(View.VISIBLE);
            recyclerViewTag.setLayoutManager(new FlowLayoutManager());
            recyclerViewTag.setAdapter(new TagRvAdapter(mContext, R.layout.item_rv_work_tag, workBean.getLabel()));
        } else {
            recyclerViewTag.setVisibility(View.GONE);
        }
    }
}
