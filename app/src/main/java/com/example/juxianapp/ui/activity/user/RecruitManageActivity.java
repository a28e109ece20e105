/*
 * Lists the jobs the user has posted as a paged list with pull-to-refresh and load-more, with
 * actions on each item: view applicants, edit in the posting form, or delete after a confirm
 * dialog. initData only builds the adapter. onResume resets to page 1 and reloads, so the list is
 * fetched on first display and again each time the screen comes back to the foreground, for
 * example after editing. Every load passes through getList, which checks each reply against the
 * page counter it was requested with.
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
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.apply.ApplyWorkActivity;
import com.example.juxianapp.ui.adapter.RecruitManageRvAdapter;
import com.example.juxianapp.weight.TipsDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecruitManageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RecruitManageRvAdapter adapter;

    private IBaseApi iBaseApi;

    /**
     * Page that the next request asks for. It is reset to 1 on resume, refresh and delete, and
     * moved back when a later page fails.
     */
    private int page = 1;

    /**
     * Shared with the adapter by reference. Item positions index into this list, and it is cleared
     * only by a first-page reply.
     */
    private List<WorkBean> workBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_manage;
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
        // No request is sent here; the first load comes from onResume.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starting from page 1 replaces the list instead of appending, so returning from the edit
        // or applicants screen shows current data.
        page = 1;
        getList();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecruitManageRvAdapter(this, R.layout.item_rv_recruit_manage, workBeans);
        recyclerView.setAdapter(adapter);

        adapter.setOnWorkManageListener(new RecruitManageRvAdapter.OnWorkManageListener() {
            @Override
            public void item(int position) {
                Intent intent = new Intent(RecruitManageActivity.this, ApplyNumActivity.class);
                intent.putExtra("id", workBeans.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void delete(int position) {
                showDeleteDialog(workBeans.get(position).getId());
            }

            @Override
            public void edit(int position) {
                // Opens the posting form with isEdit set to true and the job's id attached.
                Intent intent = new Intent(RecruitManageActivity.this, ApplyWorkActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("id", workBeans.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The job is deleted only if the user confirms; dismissing the dialog leaves it in place.
     */
    private void showDeleteDialog(Integer id) {
        TipsDialog dialog = new TipsDialog(this, "删除招聘？", "确定");
        dialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
            @Override
            public void confirm() {
                deleteWork(id);
            }
        });
        dialog.show();
    }

    private void deleteWork(Integer workId) {
        addObserver(iBaseApi.deleteWork(workId), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("删除成功");

                // Reloading from page 1 rebuilds the whole list, so the deleted job is gone even
                // if it sat on a later page.
                page = 1;
                getList();
            }
        });
    }

    private void getList() {
        // Captures the page this call asks for, so the callbacks can tell whether the counter
        // moved while the request was in flight.
        int requested = page;
        addObserver(iBaseApi.workManage(page), new NetworkObserver<ApiResult<List<WorkBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: page moves from 3 to 4 and page 4 fails. page returns to 3, so the
                    // next load-more asks for 4 again. A failure on page 1 leaves the counter
                    // alone.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<WorkBean>> result) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    // Example: page 4 is requested, and then onResume or a refresh sets page to 1.
                    // The page-4 reply has 4 > 1 and is ignored.
                    return;
                }
                // Only a first-page reply clears the list; later pages append.
                if (requested == 1)
                    workBeans.clear();
                workBeans.addAll(result.getData());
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
        // The load-more indicator is likewise closed right away, before the next page returns.
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
