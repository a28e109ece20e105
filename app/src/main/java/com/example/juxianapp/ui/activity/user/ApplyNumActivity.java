/*
 * Shows, page by page, the applicants for the posting whose id comes in the intent. initData reads
 * the id, attaches the adapter to applyNumBeans and loads page 1. Pull-to-refresh resets page to 1
 * and load-more advances it, and each then calls getList. getList remembers which page it asked
 * for, so replies that arrive after page has moved on can be ignored or rolled back.
 */
package com.example.juxianapp.ui.activity.user;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.WorkApplyNumBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.WorkApplyNumRvAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the people who applied to the posting given as "id".
 */
public class ApplyNumActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private IBaseApi iBaseApi;
    /**
     * 0 when the intent carries no "id" extra.
     */
    private int id;
    /**
     * The last page asked for; it starts at 1 and moves up by one on each load-more.
     */
    private int page = 1;
    private WorkApplyNumRvAdapter adapter;
    private List<WorkApplyNumBean> applyNumBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_num;
    }

    @Override
    protected void initView() {
        initBar(R.color.gray);
        iBaseApi = initApi();
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkApplyNumRvAdapter(this, R.layout.item_rv_apply_num, applyNumBeans);
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // Captured at call time, because page can change before the reply arrives.
        int requested = page;
        addObserver(iBaseApi.workApplyNumList(id, page), new NetworkObserver<ApiResult<List<WorkApplyNumBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: a failed page 3 request while page is still 3 sets page to 2. If a
                    // refresh has meanwhile set page to 1, page stays at 1. A failure on page 1
                    // never lowers page.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<WorkApplyNumBean>> result) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    return;
                }
                // A page 1 reply replaces the list, and any later page is appended. For example, a
                // refresh after three pages leaves only page 1's rows.
                if (requested == 1) {
                    applyNumBeans.clear();
                }
                applyNumBeans.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // finishRefresh runs as soon as the request is sent, not when its reply comes back; the
        // same holds for finishLoadMore below.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getList();
        refreshLayout.finishLoadMore();
    }
}
