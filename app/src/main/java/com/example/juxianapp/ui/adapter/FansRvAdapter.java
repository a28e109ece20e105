/*
 * Binds user records to rows. The avatar is loaded asynchronously with Glide, and the name,
 * creation time, mobile and child count are shown as text.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.UserBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FansRvAdapter extends CommonAdapter<UserBean> {
    public FansRvAdapter(Context context, int layoutId, List<UserBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, UserBean userBean, int position) {
        ImageView imageView = holder.getView(R.id.image_view);
        Glide.with(mContext).load(userBean.getAvator()).into(imageView);
        holder.setText(R.id.tv_name,userBean.getUser_name());
        holder.setText(R.id.tv_time,userBean.getCreate_time());
        // Concatenating with an empty string turns a non-string value into its text form, since
        // setText here takes a String.
        holder.setText(R.id.tv_phone,""+userBean.getMobile());
        holder.setText(R.id.tv_num,""+userBean.getChild_num());
    }
}
