/*
 * Builds each person card on the home list. The card holds a flowing nested tag list built from
 * the comma-separated adept1_name value and a Glide-loaded head image. It also has an online
 * marker and text for name, price, profile details and distance.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.PeopleBean;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeRvAdapter extends CommonAdapter<PeopleBean> {
    public HomeRvAdapter(Context context, int layoutId, List<PeopleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PeopleBean item, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view_tag);
        // getAdept1_name must be non-null because isEmpty is called on it directly; an empty value
        // hides the tag list entirely.
        if(item.getAdept1_name().isEmpty()){
            recyclerView.setVisibility(View.GONE);
        }else{
            List<String> tag=new ArrayList<>();
            recyclerView.setVisibility(View.VISIBLE);
            // Each comma-separated part becomes one tag, so "a,b,c" yields three tags and a value
            // with no comma becomes a single tag. String.split drops trailing empty parts, so
            // "a,b," gives two tags, but "a,,b" keeps an empty middle tag.
            if(item.getAdept1_name().contains(",")){
                String[] taglist = item.getAdept1_name().split(",");
                for (int i=0;i<taglist.length;i++){
                    tag.add(taglist[i]);
                }
            }else {
                tag.add(item.getAdept1_name());
            }
            // A fresh layout manager and tag adapter are created on every bind, so a recycled card
            // never shows the previous person's tags.
            FlowLayoutManager layoutManager = new FlowLayoutManager();
            recyclerView.setLayoutManager(layoutManager);
            TagRvAdapter tagRvAdapter = new TagRvAdapter(mContext, R.layout.item_rv_home_tag, tag);
            recyclerView.setAdapter(tagRvAdapter);
        }
        ImageView imageView = holder.getView(R.id.image_view);
        
        Glide.with(mContext).load(item.getHead_image()).into(imageView);

        if(item.getIs_online()==1){
            holder.setVisible(R.id.ll_online,true);
        }else{
            holder.setVisible(R.id.ll_online,false);
        }

        holder.setText(R.id.tv_name, item.getUser_name());
        holder.setText(R.id.tv_price, "￥"+item.getPrice() + "/小时");
        holder.setText(R.id.tv_desc, item.getAddress()+" | "+item.getAge()+"岁 | "+item.getEducation()+" | "+item.getHeight()+"cm");

        // An exact distance of zero hides the label. Any other value prints as-is with a km
        // suffix, so 2.5 shows as "2.5km".
        if (item.getDistance()==0.00) {
            holder.setVisible(R.id.tv_distance,false);
        }else {
            holder.setVisible(R.id.tv_distance,true);
            holder.setText(R.id.tv_distance,item.getDistance()+"km");
        }
    }
}
