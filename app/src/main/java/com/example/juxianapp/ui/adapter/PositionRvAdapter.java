/*
 * Renders job applications. Each row reads a nested job object for the title, hourly salary,
 * address and description. The job's comma-separated label string becomes a strip of tags in a
 * nested RecyclerView using FlowLayoutManager. Taps on the row body or the cancel button pass the
 * row position to the OnPositionListener registered through setOnPositionListener.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.MyApplyWorkBean;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位适配器
 */
public class PositionRvAdapter extends CommonAdapter<MyApplyWorkBean> {
    public PositionRvAdapter(Context context, int layoutId, List<MyApplyWorkBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyApplyWorkBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getJson().getTitle());
        // The yuan sign and a per-hour suffix wrap the salary, so a salary of 25 reads "￥25/小时".
        holder.setText(R.id.tv_price, "￥" + bean.getJson().getSalary() + "/小时");
        holder.setText(R.id.tv_address, bean.getJson().getFull_address());
        holder.setText(R.id.tv_desc, bean.getJson().getWork_desc());

        RecyclerView recyclerView = holder.getView(R.id.recycler_view_tag);
        List<String> list = new ArrayList<>();
        String label = bean.getJson().getLabel();
        // An empty label hides the tag strip entirely. A null label would throw here.
        if (label.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // For example, "急招,日结" yields two tags. Java's split drops trailing empty strings, so
            // "a,b," also yields two tags, but "a,,b" keeps an empty middle tag.
            String[] arr = label.split(",");
            for (int i = 0; i < arr.length; i++) {
                list.add(arr[i]);
            }
            // A fresh layout manager and adapter are built on every bind, so a recycled row never
            // shows tags left over from its previous item.
            recyclerView.setLayoutManager(new FlowLayoutManager());
            TagRvAdapter adapter = new TagRvAdapter(mContext, R.layout.item_rv_work_tag, list);
            recyclerView.setAdapter(adapter);
        }

        holder.setOnClickListener(R.id.layout, v -> {
            mListener.item(position);
        });

        holder.setOnClickListener(R.id.tv_cancel,v -> {
            mListener.cancelApply(position);
        });
    }

    /**
     * This stays null until setOnPositionListener is called, and both click handlers dereference
     * it without a check.
     */
    private OnPositionListener mListener;

    public void setOnPositionListener(OnPositionListener listener) {
        this.mListener = listener;
    }

    public interface OnPositionListener {
        void item(int position);

        void cancelApply(int position);
    }

}
