/*
 * Shows the comment list for the id passed in the intent, one page at a time. Pull-to-refresh
 * reloads page 1, and load-more asks for the next page. Both gestures change the shared page
 * counter and then call getList(), which remembers the page it asked for so that a late reply or
 * failure can be matched against the current counter. A reply for page 1 replaces commentBeans,
 * other replies append to it, and the adapter, which holds that same list, is then notified.
 */
package com.example.juxianapp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.PeopleCommentBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.PeopleCommentRvAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论
 *
 */
public class CommentActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private PeopleCommentRvAdapter adapter;
    private List<PeopleCommentBean> commentBeans = new ArrayList<>();
    /**
     * Page to request next, counted from 1. Load-more raises it, refresh resets it, and a failed
     * later page lowers it.
     */
    private int page = 1;

    /**
     * Entity whose comments are listed; 0 when the intent carries no id extra.
     */
    private int id;


    private IBaseApi iBaseApi;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);

        iBaseApi = initApi();
        // This activity serves as both the refresh listener and the load-more listener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        // The adapter is built before the first request, so a reply always has a list view to
        // update.
        initAdapter();

        getList();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given commentBeans itself, so getList only changes that list and
        // notifies.
        adapter = new PeopleCommentRvAdapter(this, R.layout.item_rv_people_comment, commentBeans);
        recyclerView.setAdapter(adapter);
    }

    private void getList() {
        // Captures the page this call asks for, since page may change before the reply arrives.
        int requested = page;
        addObserver(iBaseApi.commentList(id, page), new NetworkObserver<ApiResult<List<PeopleCommentBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: load-more raises page to 3 and that request fails, so page drops
                    // back to 2 and the next load-more asks for 3 again. If a refresh has reset
                    // page to 1 in the meantime, 3 does not equal 1 and page is left alone.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<PeopleCommentBean>> listApiResult) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    return;
                }
                // A reply for an earlier page is still kept: a page-2 reply that arrives after
                // page moved to 3 is appended. A page-1 reply replaces the whole list.
                if (requested == 1) {
                    commentBeans.clear();
                }

                commentBeans.addAll(listApiResult.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // The refresh indicator closes at once, not when the reply arrives; load-more below does
        // the same.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the next load-more asks for the following
        // page whatever rows this one returns; a failed one is asked for again.
        page++;
        getList();
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

}
