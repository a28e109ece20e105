/*
 * Shows a paged list of people that match a keyword passed in the launching Intent. It fetches
 * them from the network API with the shared location, area code and a fixed empty order. initView
 * binds the views and registers this class for pull-to-refresh and load-more, and initData reads
 * the keyword, builds the adapter and asks for the first page. The page field is shared by
 * refresh, load-more and the reply callbacks. Each request captures the page it asked for, and its
 * reply uses that number to decide whether to replace the list, append to it, ignore it or step
 * the page back. Tapping a row opens HomeDetailsActivity with that person's id.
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
import com.example.juxianapp.network.bean.PeopleBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.HomeRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPeopleActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_no_result)
    LinearLayout noResultLl;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private HomeRvAdapter homeRvAdapter;
    /**
     * The page most recently requested, starting at 1; refresh, load-more and error replies all
     * change it.
     */
    private int page = 1;
    private IBaseApi iBaseApi;
    /**
     * Sent unchanged with every request; nothing in this class assigns another value.
     */
    private String order = "";
    /**
     * Taken from the "keyword" Intent extra, shown as the title and sent as the search term.
     */
    private String keyword;
    /**
     * The same list object backs the adapter, so it is changed in place and then the adapter is
     * notified rather than replaced.
     */
    private List<PeopleBean> peopleBeans = new ArrayList<>();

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
        // The adapter gets peopleBeans itself, so adapter positions line up with indexes into that
        // list.
        homeRvAdapter = new HomeRvAdapter(this, R.layout.item_rv_home, peopleBeans);
        recyclerView.setAdapter(homeRvAdapter);
        homeRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SearchPeopleActivity.this, HomeDetailsActivity.class);
                // Reads by adapter position from the shared list; the detail screen gets only the
                // id.
                intent.putExtra("id", peopleBeans.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getList() {
        // Requests go out with the current page, and a reply is applied according to the page it
        // asked for.
        int requested = page;
        // Every request uses the shared Constant location and area code along with this activity's
        // order, keyword and page. The request and its observer are handed to addObserver.
        addObserver(iBaseApi.getPeopleList(Constant.latitude, Constant.longitude, order, Constant.selectAreaCode, keyword, page)
                , new NetworkObserver<ApiResult<List<PeopleBean>>>() {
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
                        // A page-1 reply replaces the list and any later page is appended; a reply
                        // whose requested is below page is still appended.
                        if (requested == 1) {
                            peopleBeans.clear();
                        }
                        peopleBeans.addAll(result.getData());
                        homeRvAdapter.notifyDataSetChanged();
                        // The no-result view changes only on page-1 replies, so an empty later
                        // page leaves it as it was.
                        if (requested == 1) {
                            if (peopleBeans.size() == 0) {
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
        // Bound to the rl_back view through the ViewBinding class.
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page back to 1 makes the page-1 reply clear the list, and makes any later-page
        // reply still in flight be ignored.
        page = 1;
        getList();
        // The refresh indicator is closed right away without waiting for the network reply.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request. Only a failed request steps it back.
        page++;
        getList();
        // As with refresh, the load-more indicator is closed before the reply arrives.
        refreshLayout.finishLoadMore();
    }
}
