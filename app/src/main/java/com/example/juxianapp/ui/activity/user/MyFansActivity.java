/*
 * Shows the user's fans as a paged list with pull-to-refresh and load-more. The page field holds
 * the page last asked for: refresh resets it to 1, load-more raises it by one, and getList sends
 * it to myFans. Every reply is matched against the page number it was sent with, so a reset list
 * only ever receives first-page data while older replies are discarded. The adapter is built on
 * userBeans, so changing that list and notifying the adapter updates the screen.
 */
package com.example.juxianapp.ui.activity.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.MyFansData;
import com.example.juxianapp.network.bean.UserBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.FansRvAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private FansRvAdapter adapter;
    private IBaseApi iBaseApi;

    /**
     * Page last requested, starting at 1; only getList's callbacks and the two refresh listeners
     * change it.
     */
    private int page = 1;
    /**
     * Shared with the adapter, which displays this same list.
     */
    private List<UserBean> userBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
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
        recyclerView.setLayoutManager(new LinearLayoutManager(MyFansActivity.this));
        adapter = new FansRvAdapter(MyFansActivity.this, R.layout.item_rv_fans, userBeans);
        recyclerView.setAdapter(adapter);
        getList();
    }


    private void getList(){
        // The page number is captured so each reply can be compared with page after it arrives.
        int requested = page;
        addObserver(iBaseApi.myFans(page), new NetworkObserver<ApiResult<MyFansData>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<MyFansData> myFansDataApiResult) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    return;
                }
                // A first-page reply replaces the list instead of appending, so refreshing does
                // not duplicate entries.
                if (requested == 1){
                    userBeans.clear();
                }
                // Later pages are appended after the current entries.
                userBeans.addAll(myFansDataApiResult.getData().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts paging from the first page; getList clears the list once that reply arrives.
        page = 1;
        getList();
        refreshlayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the next page; a failure rolls page back in getList's error callback.
        page++;
        getList();
        refreshlayout.finishLoadMore();
    }
}
