/*
 * Binds video entries to cards showing the cover image, title, study count with a fixed suffix,
 * and creation time. Tapping a card opens VideoDetailsActivity for that entry.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.HomeVideoData;
import com.example.juxianapp.ui.activity.VideoDetailsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeVideoRvAdapter extends CommonAdapter<HomeVideoData> {

    public HomeVideoRvAdapter(Context context, int layoutId, List<HomeVideoData> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HomeVideoData item, int position) {
        ImageView imageView = holder.getView(R.id.image_view);

        Glide.with(mContext).load(item.getCover_img()).into(imageView);

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_num, item.getStudy_num() + "人参加");
        holder.setText(R.id.tv_time, item.getCreate_time());
        holder.setOnClickListener(R.id.layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                // The detail screen receives the entry's id under the "id" extra key, so the
                // receiving activity must read that same key.
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });
    }

}
