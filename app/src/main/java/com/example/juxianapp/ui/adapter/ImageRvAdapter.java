/*
 * Shows image URLs as Glide-loaded thumbnails. Tapping one opens ImageActivity and passes it the
 * tapped index and the full URL list.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.ImageActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageRvAdapter extends CommonAdapter<String> {
    public ImageRvAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, String url, int position) {
        ImageView imageView = holder.getView(R.id.image_view);
        Glide.with(mContext).load(url).into(imageView);
        holder.setOnClickListener(R.id.image_view, v -> {
            Intent intent = new Intent(mContext, ImageActivity.class);
            intent.putExtra("position", position);
            // The adapter's list is cast to ArrayList for the intent extra. The list given to the
            // constructor must therefore be an ArrayList, or the tap throws ClassCastException.
            intent.putStringArrayListExtra("image_urls", (ArrayList<String>) getDatas());
            mContext.startActivity(intent);
        });
    }
}
