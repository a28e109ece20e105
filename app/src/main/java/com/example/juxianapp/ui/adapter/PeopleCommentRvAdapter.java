/*
 * Binds each comment record into one RecyclerView row: Glide loads the avatar URL into the head
 * image, and the commenter name, comment text and creation time go into text views. A star count
 * is pushed into the custom RatingBar. The CommonAdapter base inflates the given layout and calls
 * convert once for each bound position.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.PeopleCommentBean;
import com.example.juxianapp.utils.RatingBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 人物评论
 */
public class PeopleCommentRvAdapter extends CommonAdapter<PeopleCommentBean> {

    public PeopleCommentRvAdapter(Context context, int layoutId, List<PeopleCommentBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PeopleCommentBean bean, int position) {
        ImageView imageView = holder.getView(R.id.iv_head);
        Glide.with(mContext).load(bean.getAvator()).into(imageView);
        holder.setText(R.id.tv_name, bean.getUser_name());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, bean.getCreate_time());

        RatingBar ratingBar = holder.getView(R.id.rating_bar);
        // getStart_num() returns a boxed number, so a null value throws here. If the number
        // carries a fraction, intValue() drops it, so 4.5 would show as 4 stars.
        ratingBar.setStar(bean.getStart_num().intValue());
    }
}
