/*
 * Shows a paged list of people for one category, which arrives with a title and a category id in
 * the Intent, with three sort tabs, a subcategory filter popup, pull-to-refresh and load-more.
 * initData sends the first page request and a category-tree request, and the tree reply fills
 * scanList, which the popup lists. The sort tabs, the popup, refresh and load-more all change the
 * shared page, order and id fields and then call getList. getList sends those fields along with
 * the stored location and area code. Each reply handler keeps the page it asked for, so a late
 * reply or a failure can be told apart from the page now shown.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.example.juxianapp.network.bean.PeopleBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.HomeRvAdapter;
import com.example.juxianapp.ui.adapter.HomeScanRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeSortActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled by ButterKnife.bind in initView, so these view fields are null before that call.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_rec)
    TextView recTv;
    @BindView(R.id.tv_new)
    TextView newTv;
    @BindView(R.id.tv_near)
    TextView nearTv;
    @BindView(R.id.tv_scan)
    TextView scanTv;

    @BindView(R.id.tv_title)
    TextView titleTv;
    private IBaseApi iBaseApi;
    /**
     * One-based page of the last list request; every tab, filter pick and refresh resets it to 1,
     * load-more raises it, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Sort key sent with each list request: "near", "new", or empty for the default tab.
     */
    private String order = "";
    /**
     * Category sent with each list request; it starts as the Intent's "id" (0 if absent) and
     * changes when a popup entry is picked.
     */
    private int id;
    /**
     * The category the screen opened with, kept so the leading popup entry can carry it and
     * picking that entry restores the unfiltered list.
     */
    private int parentId;
    /**
     * Backing list of the people adapter; replies change it in place and then notify the adapter
     * rather than replacing it.
     */
    private List<PeopleBean> peopleBeans = new ArrayList<>();
    private HomeRvAdapter homeRvAdapter;
    /**
     * Popup entries: one leading entry for the whole category, then its children; empty until the
     * category tree reply arrives.
     */
    private List<MainShanChangBean.ChildDTO> scanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_sort;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because the listener calls below use the bound refreshLayout.
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id", 0);
        // Copied here before any popup pick can change id.
        parentId = id;
        titleTv.setText(title);
        // The adapter is set before getList so the first reply has an adapter to notify.
        setAdapter();
        getList();
        getMainShanChang();
    }

    /**
     * Loads the top-level categories, and for each one whose id equals the current id, appends a
     * leading entry and then that category's children to scanList. With no match scanList stays
     * empty, and each further match appends another block.
     */
    private void getMainShanChang() {
        addObserver(iBaseApi.getMainShanChang(), new NetworkObserver<ApiResult<List<MainShanChangBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<MainShanChangBean>> result) {
                for (int i = 0; i < result.getData().size(); i++) {
                    if (id == result.getData().get(i).getId()) {
                        MainShanChangBean.ChildDTO childDTO = new MainShanChangBean.ChildDTO();
                        // The leading entry carries parentId, which the popup click handler treats
                        // as no subcategory filter.
                        childDTO.setId(parentId);
                        childDTO.setName("全部");
                        scanList.add(childDTO);
                        scanList.addAll(result.getData().get(i).getChild());
                    }
                }
            }
        });
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeRvAdapter = new HomeRvAdapter(this, R.layout.item_rv_home, peopleBeans);
        recyclerView.setAdapter(homeRvAdapter);
        homeRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(HomeSortActivity.this, HomeDetailsActivity.class);
                // The position indexes peopleBeans directly, so the list and the adapter must stay
                // in step.
                intent.putExtra("id", peopleBeans.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Restyles the three sort tabs and reloads from page 1 with the picked order. All three tabs
     * are first set grey and regular, so only the clicked one ends up dark and bold.
     */
    @OnClick({R.id.tv_near, R.id.tv_new, R.id.tv_rec})
    public void onClick(View view) {
        recTv.setTextColor(getResources().getColor(R.color.black_6));
        newTv.setTextColor(getResources().getColor(R.color.black_6));
        nearTv.setTextColor(getResources().getColor(R.color.black_6));
        recTv.getPaint().setTypeface(Typeface.DEFAULT);
        newTv.getPaint().setTypeface(Typeface.DEFAULT);
        nearTv.getPaint().setTypeface(Typeface.DEFAULT);
        switch (view.getId()) {
            case R.id.tv_near:
                nearTv.setTextColor(getResources().getColor(R.color.black_3));
                nearTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                order = "near";
                // Resetting the page makes the reply clear the old list instead of appending to
                // it.
                page = 1;
                getList();
                break;
            case R.id.tv_new:
                newTv.setTextColor(getResources().getColor(R.color.black_3));
                newTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                order = "new";
                page = 1;
                getList();
                break;
            case R.id.tv_rec:
                recTv.setTextColor(getResources().getColor(R.color.black_3));
                recTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                order = "";
                page = 1;
                getList();
                break;
        }
    }

    /**
     * Requests page `page` for the current id, order, stored coordinates and area code. The page
     * number is captured in requested because page may change before the reply arrives.
     */
    private void getList() {
        int requested = page;
        addObserver(iBaseApi.getCatePeopleList(id, Constant.latitude, Constant.longitude, order, Constant.selectAreaCode, page), new NetworkObserver<ApiResult<List<PeopleBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<PeopleBean>> result) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    return;
                }
                // A first-page reply replaces the list, and any later page appends to it.
                if (requested == 1) {
                    peopleBeans.clear();
                }
                peopleBeans.addAll(result.getData());
                homeRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Built on the first tap of the filter label and reused afterwards.
     */
    PopupWindow popupWindow;

    /**
     * The first tap builds the popup over scanList and shows it under the filter label; later taps
     * close it if it is showing and reopen it if it is not.
     */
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
                    // Picking an entry changes the category sent with list requests; the leading
                    // entry sets it back to parentId.
                    id = scanList.get(position).getId();
                    // The label shows the chosen child's name, or the default text when the whole
                    // category is chosen.
                    if (id == parentId) {
                        scanTv.setText("筛选");
                    } else {
                        scanTv.setText(scanList.get(position).getName());
                    }
                    page = 1;
                    getList();
                    popupWindow.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            popupWindow.setContentView(view);
            // A background drawable, together with outside-touchable and focusable, lets a touch
            // outside the popup or the back key close it.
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

    /**
     * For request code 1001 the filter label is set from the result's "work_type_text" extra; a
     * result without data is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (requestCode == 1001) {
            scanTv.setText(data.getStringExtra("work_type_text"));
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, and finishRefresh ends the spinner at once instead of
        // waiting for the reply.
        page = 1;
        getList();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for the next page; if that request fails, getList's error handler steps
        // page back.
        page = page + 1;
        getList();
        refreshLayout.finishLoadMore();
    }
}
