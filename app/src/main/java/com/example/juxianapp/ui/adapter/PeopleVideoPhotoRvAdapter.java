/*
 * Shows a list of media URLs. Glide loads each URL as a thumbnail, and a flag chosen at
 * construction marks every row as either a video or a photo. Tapping a video row opens
 * VideoActivity with that row's URL. Tapping a photo row opens ImageActivity with the whole URL
 * list and the tapped index, so the viewer can start at the right image.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.ImageActivity;
import com.example.juxianapp.ui.activity.VideoActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 人物头像 或 视频
 */
public class PeopleVideoPhotoRvAdapter extends CommonAdapter<String> {
    /**
     * This flag is fixed for the adapter's lifetime and applies to every row, so one adapter
     * instance holds either videos or photos, never a mix.
     */
    private boolean isVideo;

    public PeopleVideoPhotoRvAdapter(Context context, int layoutId, List<String> datas, boolean isVideo) {
        super(context, layoutId, datas);
        this.isVideo = isVideo;
    }

    @Override
    protected void convert(ViewHolder holder, String bean, int position) {
        ImageView imageView = holder.getView(R.id.image_view);
        Glide.with(mContext).load(bean).into(imageView);
        // The play overlay follows the same flag, so photo rows hide it.
        holder.setVisible(R.id.iv_play,isVideo);
        holder.setOnClickListener(R.id.image_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isVideo){
                    Intent intent = new Intent(mContext,VideoActivity.class);
                    intent.putExtra("url",bean);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext,ImageActivity.class);
                    intent.putExtra("position",position);
                    // This cast needs the list passed to the constructor to be an ArrayList. Any
                    // other List type throws ClassCastException on the first photo tap.
                    intent.putStringArrayListExtra("image_urls", (ArrayList<String>)getDatas());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
