/*
 * Binds each group row of a two-level list: the group title, a nested vertical list of its
 * children, and an arrow icon. Tapping a child flips that child's check flag and redraws only the
 * nested list. Tapping the row shows or hides the nested list, swaps the arrow, and stores the new
 * open state in the group's check flag so later binds restore it.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainShanChangRvAdapter extends CommonAdapter<MainShanChangBean> {

    public MainShanChangRvAdapter(Context context, int layoutId, List<MainShanChangBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MainShanChangBean data, int position) {
        holder.setText(R.id.tv_title, data.getName());
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        ImageView ivMore = holder.getView(R.id.iv_more);
        // A fresh layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the children of the group it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final MainShanChangInnerRvAdapter adapter = new MainShanChangInnerRvAdapter(mContext, R.layout.item_rv_main_shanchang_inner, data.getChild());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Flips the tapped child's flag. The inner position indexes data.getChild()
                // directly, because the inner adapter was built on that same list.
                if (data.getChild().get(position).isCheck()) {
                    data.getChild().get(position).setCheck(false);
                } else {
                    data.getChild().get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The group's check flag holds whether it is open, so a recycled view shows the state of
        // the group now bound.
        recyclerView.setVisibility(data.isCheck() ? View.VISIBLE : View.GONE);
        ivMore.setImageResource(data.isCheck() ? R.mipmap.ic_jiantou_up : R.mipmap.ic_jiantou_down);
        holder.setOnClickListener(R.id.layout, v -> {
            // The toggle reads the current visibility, not the stored flag. Both agree, because
            // the bind set the visibility from the flag.
            if (recyclerView.getVisibility() == View.GONE) {
                ivMore.setImageResource(R.mipmap.ic_jiantou_up);
                //打开
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                //关闭
                recyclerView.setVisibility(View.GONE);
            }
            data.setCheck(recyclerView.getVisibility() == View.VISIBLE);
        });
    }
}
