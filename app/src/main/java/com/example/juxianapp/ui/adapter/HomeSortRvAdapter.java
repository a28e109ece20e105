/*
 * Binds sort entries to icon-and-title cells, loading each icon with Glide through the stored
 * context.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.HomeSortBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeSortRvAdapter extends CommonAdapter<HomeSortBean> {
    public Context context;

    public HomeSortRvAdapter(Context context, int layoutId, List<HomeSortBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, HomeSortBean item, int position) {
        ImageView iconImageView = holder.getView(R.id.image_view);
        Glide.with(context).load(item.getIcon()).into(iconImageView);
        // The title is read straight from the bean's public title field, while the icon goes
        // through the getIcon getter.
        holder.setText(R.id.text_view, item.title);
    }
}
