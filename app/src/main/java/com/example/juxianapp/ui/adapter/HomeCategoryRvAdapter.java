/*
 * Binds categories to icon-and-name cells, loading each icon from the bean with Glide.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.HomeCategoryBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeCategoryRvAdapter extends CommonAdapter<HomeCategoryBean> {
    /**
     * Holds the constructor's context for Glide. It is the same object passed to the superclass,
     * so it duplicates the inherited mContext while also being public to callers.
     */
    public Context context;

    public HomeCategoryRvAdapter(Context context, int layoutId, List<HomeCategoryBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, HomeCategoryBean item, int position) {
        ImageView iconImageView = holder.getView(R.id.image_view);
        Glide.with(context).load(item.getIcon()).into(iconImageView);
        holder.setText(R.id.text_view, item.getName());
    }
}
