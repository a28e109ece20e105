/*
 * Binds the user's own job postings: title, company, avatar, description, view count, time, a pin
 * badge, a listing-state button, a flow of tags and a horizontal strip of photos. Pin taps open
 * one of two pin screens. The listing button and a drop-down menu hand listing, refresh and delete
 * requests to the OnMyApplyListener, which the host must set before any tap. While the menu is
 * open the host dims its window, and the menu's dismiss listener restores full opacity.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.ui.activity.user.ZhidingActivity;
import com.example.juxianapp.ui.activity.user.ZhidingAgainActivity;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyApplyRvAdapter extends CommonAdapter<WorkBean> {

    /**
     * Null until setOnMyApplyListener is called; every click path except the pin button calls it
     * without a check.
     */
    public OnMyApplyListener mListener;

    public void setOnMyApplyListener(OnMyApplyListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks the host implements. Each action method gets the adapter position captured when
     * the row was bound. setWindowAlpha receives 0.6 when the menu opens and 1 when it closes.
     */
    public interface OnMyApplyListener {
        void setWindowAlpha(float alpha);

        void shangjia(int position);

        void refresh(int position);

        void delete(int position);
    }

    public MyApplyRvAdapter(Context context, int layoutId, List<WorkBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final WorkBean data, int position) {
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_com_name, data.getCompany_name());
        ImageView ivHead = holder.getView(R.id.iv_head);
        Glide.with(ivHead).load(data.getAvator()).into(ivHead);
        holder.setText(R.id.tv_desc, data.getWork_desc());
        holder.setText(R.id.tv_view_num, "" + data.getView_num());
        holder.setText(R.id.tv_time, "" + data.getCreate_time());
        LinearLayout llZhiding = holder.getView(R.id.ll_zhiding);
        ImageView ivZhiding = holder.getView(R.id.iv_zhiding);
        // is_top 1 marks a pinned post: the pin layout and icon are selected and the label reads
        // 已置顶. Any other value resets both, which a recycled row needs.
        if (data.getIs_top() == 1) {
            llZhiding.setSelected(true);
            ivZhiding.setSelected(true);
            holder.setText(R.id.tv_zhiding, "已置顶");
        } else {
            llZhiding.setSelected(false);
            ivZhiding.setSelected(false);
            holder.setText(R.id.tv_zhiding, "置顶");
        }
        TextView tvShangjia = holder.getView(R.id.tv_shangjia);
        // Status 1 shows the 下架 action and 0 shows 审核中. Any other status selects the button and
        // shows 上架; the menu repeats this mapping.
        if (data.getStatus() == 1) {
            tvShangjia.setSelected(false);
            tvShangjia.setText("下架");
        } else if (data.getStatus() == 0) {
            tvShangjia.setSelected(false);
            tvShangjia.setText("审核中");
        } else {
            tvShangjia.setSelected(true);
            tvShangjia.setText("上架");
        }

        //标签列表
        RecyclerView recyclerViewTag = holder.getView(R.id.recycler_view_tag);
        // New adapters are made per bind for both nested lists, so each row shows only its own
        // labels and images.
        recyclerViewTag.setLayoutManager(new FlowLayoutManager());
        TagRvAdapter adapterTag = new TagRvAdapter(mContext, R.layout.item_rv_work_tag, data.getLabel());
        recyclerViewTag.setAdapter(adapterTag);
        //图片列表
        RecyclerView recyclerViewPhoto = holder.getView(R.id.recycler_view_photo);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewPhoto.setLayoutManager(manager);
        ImageRvAdapter imageRvAdapter = new ImageRvAdapter(mContext, R.layout.item_rv_my_apply_photo, data.getImage_url());
        recyclerViewPhoto.setAdapter(imageRvAdapter);
        //置顶
        holder.setOnClickListener(R.id.ll_zhiding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pinned post opens ZhidingAgainActivity and an unpinned one opens
                // ZhidingActivity; both receive the same id, city name and city code extras.
                if (data.getIs_top() == 1) {
                    Intent intent = new Intent(mContext, ZhidingAgainActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("city", data.getCity_name());
                    intent.putExtra("cityCode", data.getCity());
                    mContext.startActivity(intent);
                } else {
                    //跳转到置顶页面
                    Intent intent = new Intent(mContext, ZhidingActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("city", data.getCity_name());
                    intent.putExtra("cityCode", data.getCity());
                    mContext.startActivity(intent);
                }
            }
        });
        // The listing button and the menu's listing entry both call shangjia, so the host decides
        // from the post's status what to do.
        holder.setOnClickListener(R.id.tv_shangjia, v -> mListener.shangjia(position));
        ImageView moreIv = holder.getView(R.id.iv_more);
        holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dimming happens before the popup is shown; however the popup closes, the dismiss
                // listener set below undoes it.
                mListener.setWindowAlpha(0.6f);
                View popView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_delete, null);
                // The last argument makes the window focusable.
                final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                TextView tvRefresh = popView.findViewById(R.id.tv_refresh);
                TextView tvXiajia = popView.findViewById(R.id.tv_xiajia);
                TextView tvDelete = popView.findViewById(R.id.tv_delete);
                // The menu entry is relabelled each time the menu opens, so it matches the status
                // in data at that moment.
                if (data.getStatus() == 1) {
                    tvXiajia.setSelected(false);
                    tvXiajia.setText("下架");
                } else if (data.getStatus() == 0) {
                    tvXiajia.setSelected(false);
                    tvXiajia.setText("审核中");
                } else {
                    tvXiajia.setSelected(true);
                    tvXiajia.setText("上架");
                }
                popupWindow.setTouchable(true);
                //给弹出框设置背景
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                //显示在指定控件下面
                popupWindow.showAsDropDown(moreIv);
                //设置刷新监听
                tvRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.refresh(position);
                        popupWindow.dismiss();
                    }
                });
                //设置下架监听
                tvXiajia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.shangjia(position);
                        //记得弹框消失
                        popupWindow.dismiss();
                    }
                });
                //设置删除监听
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete is forwarded only for statuses other than 1 and 0. A listed post
                        // first asks the user to delist (请先下架), and a post under review says so.
                        // The popup closes in every case.
                        if (data.getStatus() == 1) {
                            Toast.makeText(mContext, "请先下架", Toast.LENGTH_SHORT).show();
                        } else if (data.getStatus() == 0) {
                            Toast.makeText(mContext, "职位审核中", Toast.LENGTH_SHORT).show();
                        } else {
                            mListener.delete(position);
                        }
                        popupWindow.dismiss();
                    }
                });
                //在弹出框消失的时候做其他事情  监听事件
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the window opacity that was lowered when the menu opened.
                        mListener.setWindowAlpha(1f);
                    }
                });
            }
        });
    }
}
