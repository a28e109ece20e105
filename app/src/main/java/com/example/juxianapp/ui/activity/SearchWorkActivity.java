/*
 * Shows a paged list of work entries that match a keyword from the launching Intent. The entries
 * come from the network API, which is called with the shared location and area code, orderby fixed
 * at 1 and a constant 0 argument. Views are bound and the refresh and load-more listeners
 * registered in initView, and initData reads the keyword, builds the adapter and asks for page 1.
 * Refresh, load-more and the reply callbacks all share the page field. Each request records the
 * page it asked for, and its reply uses that number to replace, append, ignore or step the page
 * back. Tapping a row opens WorkDetailsActivity with the entry's id.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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

public class SearchWorkActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_no_result)
    LinearLayout noResultLl;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private WorkRvAdapter adapter;
    /**
     * The 1-based page most recently requested.
     */
    private int page = 1;
    /**
     * Always sent as 1; nothing in this class changes it.
     */
    private int orderby = 1;
    private IBaseApi iBaseApi;
    /**
     * The same list object the adapter draws from, changed in place and followed by a notify call.
     */
    private List<WorkBean> workBeans = new ArrayList<>();
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_work;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("keyword");
        titleTv.setText(keyword);
        initAdapter();
        getList();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Positions in the adapter match indexes in workBeans because both use the same list.
        adapter = new WorkRvAdapter(this, R.layout.item_rv_work, workBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SearchWorkActivity.this, WorkDetailsActivity.class);
                intent.putExtra("id", workBeans.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getList() {
        // The page is captured before the async call so the callbacks can compare it with page,
        // which may move before the reply arrives. Example: a load-more asks for page 3, then a
        // refresh sets page to 1; when the page-3 reply comes back, 3 > 1, so it is dropped.
        int requested = page;
        // The 0 argument is passed on every request with no other value used here.
        addObserver(iBaseApi.getWorkList(Constant.latitude, Constant.longitude, orderby, keyword, Constant.selectAreaCode, 0, page)
                , new NetworkObserver<ApiResult<List<WorkBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed page is asked for again by the next load-more.
                        if (requested > 1 && requested == page) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult<List<WorkBean>> result) {
                        // A reply for a later page than the one now shown (a refresh came since) is dropped.
                        if (requested > page) {
                            return;
                        }
                        // Page 1 replaces the list contents and any later page is appended to
                        // them.
                        if (requested == 1) {
                            workBeans.clear();
                        }
                        workBeans.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                        // The empty-result view is only updated on page-1 replies.
                        if (requested == 1) {
                            if (workBeans.size() == 0) {
                                noResultLl.setVisibility(View.VISIBLE);
                            } else {
                                noResultLl.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes replies for later pages still in flight be dropped, and makes the
        // page-1 reply clear the list.
        page = 1;
        getList();
        // The indicator closes right away instead of when the data arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request. Only a failed request rolls it back.
        page++;
        getList();
        // Closed right away, like the refresh indicator.
        refreshLayout.finishLoadMore();
    }
}
