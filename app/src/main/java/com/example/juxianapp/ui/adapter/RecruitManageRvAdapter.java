/*
 * Lists the user's posted job ads, showing the title, hourly salary, address, description,
 * applicant count and a tag strip built from the ad's label list. Three tap targets report the row
 * position to an OnWorkManageListener: the applicant-count area, delete and edit. The host screen
 * registers that listener through setOnWorkManageListener.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 招聘信息管理
 */
public class RecruitManageRvAdapter extends CommonAdapter<WorkBean> {
    public RecruitManageRvAdapter(Context context, int layoutId, List<WorkBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WorkBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_price, "￥" + bean.getSalary() + "/小时");
        holder.setText(R.id.tv_address, bean.getFull_address());
        holder.setText(R.id.tv_desc, bean.getWork_desc());
        // The applicant count gets a person suffix, so apply_num 3 shows "3人".
        holder.setText(R.id.tv_num, bean.getApply_num() + "人");

        RecyclerView recyclerView = holder.getView(R.id.recycler_view_tag);
        // Labels arrive here already as a list, so they go straight to TagRvAdapter with no
        // splitting or empty check. A new layout manager and adapter are made on each bind, so
        // recycled rows start clean.
        recyclerView.setLayoutManager(new FlowLayoutManager());
        TagRvAdapter tagRvAdapter = new TagRvAdapter(mContext, R.layout.item_rv_work_tag, bean.getLabel());
        recyclerView.setAdapter(tagRvAdapter);

        holder.setOnClickListener(R.id.ll_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the applicant-count area triggers item, not the whole row.
                mListener.item(position);
            }
        });

        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.delete(position);
            }
        });

        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.edit(position);
            }
        });

    }

    /**
     * This stays null until setOnWorkManageListener is called, and all three click handlers call
     * it without a check.
     */
    private OnWorkManageListener mListener;

    public void setOnWorkManageListener(OnWorkManageListener listener) {
        this.mListener = listener;
    }

    public interface OnWorkManageListener {
        void item(int position);

        void delete(int position);

        void edit(int position);
    }

}
