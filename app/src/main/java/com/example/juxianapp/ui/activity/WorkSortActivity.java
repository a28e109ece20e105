/*
 * Lists the jobs of one category page by page, with pull-to-refresh and load-more. initData reads
 * the title and category id from the intent, attaches the adapter to the shared workBeans list and
 * loads page 1. onRefresh resets page to 1 and onLoadMore increments it before each getList call.
 * getList remembers which page it asked for, so late or failed replies can be checked against the
 * current page. Tapping an item opens WorkDetailsActivity with that job's id.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.WorkRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself in initView as the refresh and load-more listener of refreshLayout.
 */
public class WorkSortActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView titleTv;

    private IBaseApi iBaseApi;
    /**
     * 1-based; it changes only in onRefresh, in onLoadMore and when a load-more fails.
     */
    private int page = 1;
    private int id;
    /**
     * Sent as the sort option; nothing in this class changes it, so every request uses 1.
     */
    private int orderby=1;

    private WorkRvAdapter workRvAdapter;
    /**
     * The adapter reads this same list, which is cleared and refilled in place and then announced
     * with notifyDataSetChanged.
     */
    private List<WorkBean> workBeans = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sort;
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
        String title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id", 0);
        titleTv.setText(title);

        setAdapter();
        getList();
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        workRvAdapter = new WorkRvAdapter(this, R.layout.item_rv_work, workBeans);
        recyclerView.setAdapter(workRvAdapter);
        workRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(WorkSortActivity.this, WorkDetailsActivity.class);
                intent.putExtra("id",workBeans.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    private void getList() {
        // The page at send time, compared with page when the reply comes back.
        int requested = page;
        addObserver(iBaseApi.getCateWorkList(id, Constant.latitude,Constant.longitude,orderby,page), new NetworkObserver<ApiResult<List<WorkBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: load-more moves page to 3, and that request fails while page is
                    // still 3; page returns to 2, so the next load-more asks for 3 again. A
                    // failure on page 1 leaves page at 1.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<WorkBean>> result) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    // Example: load-more sends page 2, then a refresh sets page to 1; when page
                    // 2's reply arrives, 2 > 1 and it is ignored.
                    return;
                }
                // Page 1 replaces the list on the first load and on refresh; later pages append,
                // e.g. page 2's jobs go after page 1's.
                if (requested == 1)
                    workBeans.clear();
                workBeans.addAll(result.getData());
                workRvAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.rl_back})
    public void back(){
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // The refresh indicator closes as soon as the request is sent, not when its reply arrives;
        // load-more does the same.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
        refreshLayout.finishLoadMore();
    }

}
