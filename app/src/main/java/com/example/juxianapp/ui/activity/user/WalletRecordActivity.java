/*
 * Lists the user's wallet records page by page, with pull-to-refresh and load-more. page holds the
 * number of the last page asked for: refresh resets it to 1 and load-more raises it. getList
 * fetches that page and either replaces the list (page 1) or appends to it. Each request remembers
 * its own page number, so late or failed replies can be matched against the current page.
 */
package com.example.juxianapp.ui.activity.user;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.MoneyRecordBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.MoneyRecordRvAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WalletRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private IBaseApi iBaseApi;
    private int page = 1;
    private MoneyRecordRvAdapter adapter;
    /**
     * Backing list handed to the adapter; it is only changed in place, and the adapter is notified
     * afterwards.
     */
    private List<MoneyRecordBean> recordBeans = new ArrayList<>();
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi=initApi();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MoneyRecordRvAdapter(this,R.layout.item_rv_wallet_record,recordBeans);
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // Captured before the request because page may change while the request is in flight.
        int requested = page;
        addObserver(iBaseApi.moneyRecord(page), new NetworkObserver<ApiResult<List<MoneyRecordBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: page is 3 and page 3 fails, so page drops to 2 and the next
                    // load-more asks for 3 again. A failed first page stays at 1, and a failure
                    // for a page that is no longer current changes nothing.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<MoneyRecordBean>> listApiResult) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    return;
                }
                // Page 1 replaces the list and later pages append. For example, after a refresh
                // while page 3 was pending, page is 1, so the page-3 reply is dropped above and
                // the page-1 reply clears and refills the list.
                if(requested == 1){
                    recordBeans.clear();
                }
                recordBeans.addAll(listApiResult.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_record;
    }
    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        getList();
        // The spinner is closed right away, not when the reply arrives; the list updates later in
        // onSuccess.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getList();
        // Load-more is likewise finished at once; the appended rows appear when the reply lands.
        refreshLayout.finishLoadMore();
    }
}
