/*
 * Shows a paged list of videos, titled from the Intent, with a category filter popup,
 * pull-to-refresh and load-more. initData builds the adapter, requests the first page and loads
 * the category list for the popup. The filter, refresh and load-more change the shared page and id
 * fields and then call getVideo. Its reply handlers use the page they asked for to drop late
 * replies and roll back failed pages. The category id starts at 0, which is the same id the
 * leading popup entry carries.
 */
package com.example.juxianapp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.HomeVideoData;
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.HomeScanRvAdapter;
import com.example.juxianapp.ui.adapter.HomeVideoRvAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * One-based page of the last video request; refresh and filter picks reset it to 1, load-more
     * raises it, and a failed later page steps it back.
     */
    private int page = 1;
    private HomeVideoRvAdapter adapter;
    private IBaseApi iBaseApi;
    /**
     * Backing list of the video adapter; replies change it in place and then notify the adapter.
     */
    private List<HomeVideoData> homeVideoDataList = new ArrayList<>();
    /**
     * Category sent with each video request; it is never read from the Intent, so it starts at 0
     * and changes only through the popup.
     */
    private int id;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_scan)
    TextView scanTv;

    @BindView(R.id.tv_title)
    TextView titleTv;
    /**
     * Popup entries: a leading entry with id 0, then the categories from the server; empty until
     * they arrive.
     */
    private List<MainShanChangBean.ChildDTO> scanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_video;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        titleTv.setText(getIntent().getStringExtra("title"));
        initAdapter();
        // The adapter is built before the first request so the reply has something to notify.
        getVideo();
        getVideoCate();
    }

    /**
     * Loads the video categories and puts a leading entry in front of them in scanList.
     */
    private void getVideoCate() {
        addObserver(iBaseApi.videoCate(), new NetworkObserver<ApiResult<List<MainShanChangBean.ChildDTO>>>() {
            @Override
            public void onSuccess(ApiResult<List<MainShanChangBean.ChildDTO>> result) {
                MainShanChangBean.ChildDTO childDTO = new MainShanChangBean.ChildDTO();
                childDTO.setName("全部");
                // Id 0 matches the starting id, so picking this entry means no category filter.
                childDTO.setId(0);
                scanList.add(childDTO);
                scanList.addAll(result.getData());
                // A popup opened before the categories came shows them now.
                if (popupWindow != null) {
                    ((RecyclerView) popupWindow.getContentView().findViewById(R.id.recycler_view)).getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeVideoRvAdapter(this, R.layout.item_rv_home_video, homeVideoDataList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests page `page` for the current category, and captures the page in requested so the
     * handlers can tell whether page has moved since.
     */
    private void getVideo() {
        int requested = page;
        addObserver(iBaseApi.getHomeVideo(id, page), new NetworkObserver<ApiResult<List<HomeVideoData>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: page 2 fails after a load-more, so page goes back to 1 and the next
                    // load-more asks for 2 again.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<HomeVideoData>> result) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    // Example: a refresh sets page to 1 while page 3 is in flight; the page-3
                    // reply sees 3 > 1 and is ignored.
                    return;
                }
                // A page-1 reply replaces the list, and other pages append to it.
                if (requested == 1) {
                    homeVideoDataList.clear();
                }
                homeVideoDataList.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Built on the first tap of the filter label and reused afterwards; getVideoCate checks it so
     * a list that is already open gets refreshed.
     */
    PopupWindow popupWindow;

    @OnClick(R.id.tv_scan)
    public void scan() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(this).inflate(R.layout.popwindow_home_scan, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            HomeScanRvAdapter homeScanRvAdapter = new HomeScanRvAdapter(this, R.layout.item_rv_home_scan, scanList);
            recyclerView.setAdapter(homeScanRvAdapter);
            homeScanRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The leading entry has id 0, which also puts the label back to its default
                    // text.
                    id = scanList.get(position).getId();
                    if (id == 0) {
                        scanTv.setText("筛选");
                    } else {
                        scanTv.setText(scanList.get(position).getName());
                    }
                    // Resetting the page makes the reply replace the list instead of appending to
                    // it.
                    page = 1;
                    getVideo();
                    popupWindow.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            popupWindow.setContentView(view);
            // A background drawable, together with outside-touchable and focusable, lets a touch
            // outside or the back key close the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(scanTv);
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(scanTv);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // finishRefresh ends the spinner at once rather than when the reply arrives.
        page = 1;
        getVideo();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // If this next page fails, getVideo's error handler rolls page back.
        page = page + 1;
        getVideo();
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
