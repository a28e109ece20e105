/*
 * Builds a bottom sheet from a provider's details and a list of service packages shown in a
 * three-column grid. Tapping a package marks it checked on the beans themselves and remembers it
 * in serviceBean. Confirm closes the sheet and hands that bean to the listener. The close icon,
 * the back key and outside taps only dismiss.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.PeopleDetails;
import com.example.juxianapp.network.bean.ServiceBean;
import com.example.juxianapp.ui.adapter.SelectServiceRvAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Bottom sheet with the provider's header and service packages; confirm reports the chosen one.
 */
public class SelectServiceDialog extends Dialog {

    private OnServiceListener mListener;
    /**
     * Null until a package is tapped.
     */
    private ServiceBean serviceBean;

    public SelectServiceDialog(@NonNull Context context, PeopleDetails peopleDetails, List<ServiceBean> serviceBeans) {
        super(context, R.style.Dialog_Fullscreen);
        initView(context, peopleDetails, serviceBeans);
    }

    private void initView(Context context, PeopleDetails peopleDetails, List<ServiceBean> serviceBeans){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_service);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 初始化控件
        ImageView imageView = findViewById(R.id.image_view);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvPrice = findViewById(R.id.tv_price);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // Only the first image is loaded; an empty list leaves the image view as the layout set
        // it.
        if (peopleDetails.getImage_url().size() > 0) {
            Glide.with(context).load(peopleDetails.getImage_url().get(0)).into(imageView);
        }
        tvName.setText(peopleDetails.getUser_name());
        // A price of 80 shows as "￥80/小时".
        tvPrice.setText("￥" + peopleDetails.getPrice() + "/小时");

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter and the click handler share the caller's list, so flag changes made on tap
        // are what the refresh redraws.
        SelectServiceRvAdapter adapter = new SelectServiceRvAdapter(context, R.layout.item_rv_select_service, serviceBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single selection on the caller's own beans.
                for (int i=0;i<serviceBeans.size();i++){
                    // Clearing every flag before setting one keeps at most one bean checked.
                    serviceBeans.get(i).setCheck(false);
                }
                serviceBeans.get(position).setCheck(true);
                serviceBean = serviceBeans.get(position);
                // A full refresh redraws both the newly checked cell and the one that was just
                // unchecked.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        ivClose.setOnClickListener(v -> dismiss());

        tvConfirm.setOnClickListener(v -> {
            dismiss();
            // Hands over the last tapped bean, so confirming without a tap passes null.
            mListener.select(serviceBean);
        });

        // Full width, pinned to the bottom, with shape_white_10_top as the window background;
        // these settings follow setContentView.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_white_10_top));
    }


    public interface OnServiceListener{
        void select(ServiceBean serviceBean);
    }

    public void setOnServiceListener(OnServiceListener listener){
        mListener = listener;
    }
}
