/*
 * Shows a grid of photo URIs in which the last slot always acts as an add-photo button. Taps go to
 * a listener set through setOnSelectPhotoListener; both click handlers call it directly, so it
 * must be set before any tap.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ApplyPhotoRvAdapter extends CommonAdapter<String> {
    public ApplyPhotoRvAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String uri, int position) {
        ImageView imageView = holder.getView(R.id.image_view);
        // The last position ignores its own string and draws the placeholder instead. With three
        // entries, positions 0 and 1 show photos and position 2 is the add slot.
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.iv_delete, false);
            Glide.with(mContext).load(R.mipmap.img_add_photo).into(imageView);
        } else {
            holder.setVisible(R.id.iv_delete, true);
            Glide.with(mContext).load(uri).into(imageView);
        }
        holder.setOnClickListener(R.id.image_view, v -> {
            // Only the add slot reacts to a tap on the image; taps on real photos do nothing here.
            if (position == getDatas().size()-1) {
                mListener.select(position);
            }
        });
        holder.setOnClickListener(R.id.iv_delete, v -> {
            // Reports the position captured when this row was bound.
            mListener.delete(position);
        });
    }
    private OnSelectPhotoListener mListener;
    public void setOnSelectPhotoListener (OnSelectPhotoListener listener) {
        mListener = listener;
    }
    public interface OnSelectPhotoListener {
        void select(int position);
        void delete(int position);
    }
}
