/*
 * Shows the user's job applications as a paged list with pull-to-refresh and load-more, and lets
 * the user open a job or withdraw an application. initView binds the views and hooks up the
 * refresh layout, and initData builds the adapter and loads page one. Every load goes through
 * getList, which reads the shared page counter: refresh resets it to 1, load-more increments it,
 * and a successful withdrawal resets it and reloads. Each reply is checked against the page it
 * asked for, so a late or failed answer cannot corrupt the list or the counter.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.MyApplyWorkBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.WorkDetailsActivity;
import com.example.juxianapp.ui.adapter.PositionRvAdapter;
import com.example.juxianapp.weight.TipsDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PositionApplyActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private PositionRvAdapter adapter;

    private IBaseApi iBaseApi;

    /**
     * Page that the next request asks for. It starts at 1 and is moved back when a later page
     * fails.
     */
    private int page = 1;

    /**
     * Shared with the adapter by reference, so changes show after notifyDataSetChanged. Adapter
     * positions index straight into this list.
     */
    private List<MyApplyWorkBean> myApplyWorkBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_apply;
    }

    @Override
    protected void initView() {
        // Binding must come before the refresh layout is used below.
        ButterKnife.bind(this);
        initBar(R.color.gray);

        iBaseApi = initApi();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        initAdapter();

        getList();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PositionRvAdapter(this, R.layout.item_rv_position_apply, myApplyWorkBeans);
        recyclerView.setAdapter(adapter);

        adapter.setOnPositionListener(new PositionRvAdapter.OnPositionListener() {
            @Override
            public void item(int position) {
                Intent intent = new Intent(PositionApplyActivity.this, WorkDetailsActivity.class);
                // The position is read against the live list, so it has to match the adapter's
                // rows at the time of the tap.
                intent.putExtra("id", myApplyWorkBeans.get(position).getRecruit_id());
                startActivity(intent);
            }

            @Override
            public void cancelApply(int position) {
                showCancelApplyTipsDialog(myApplyWorkBeans.get(position).getRecruit_id());
            }
        });
    }

    private void showCancelApplyTipsDialog(int id) {
        TipsDialog dialog = new TipsDialog(this, "取消申请", "确定");
        dialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
            @Override
            public void confirm() {
                // Nothing is sent to the server unless the user confirms the dialog.
                cancelApply(id);
            }
        });
        dialog.show();
    }

    private void cancelApply(int recruitId) {
        addObserver(iBaseApi.cancelWorkApply(recruitId), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("取消成功");

                // Resetting to page 1 makes the reload replace the whole list, so the withdrawn
                // entry disappears.
                page = 1;
                getList();
            }
        });
    }

    private void getList() {
        // Captures the page this call asks for. The callbacks compare it with the live counter,
        // which may have changed by the time the reply arrives.
        int requested = page;
        addObserver(initApi().myApplyWork(page), new NetworkObserver<ApiResult<List<MyApplyWorkBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: load-more moves page from 2 to 3 and page 3 fails. With no refresh
                    // in between, page drops back to 2, and the next load-more asks for 3 again.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<MyApplyWorkBean>> result) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    // Example: load-more asks for page 3, and a refresh then sets page to 1. The
                    // page-3 reply arrives, 3 > 1, and it is ignored, so it is not appended after
                    // the fresh first page.
                    return;
                }
                // Only a first-page reply replaces the list; any later page is appended to it.
                if (requested == 1)
                    myApplyWorkBeans.clear();
                myApplyWorkBeans.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // The refresh indicator is closed as soon as the request is queued, not when its reply
        // arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getList();
        // As with refresh, the load-more indicator is closed right after the request starts.
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
