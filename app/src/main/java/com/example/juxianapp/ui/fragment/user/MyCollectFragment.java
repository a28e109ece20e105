/*
 * Shows one of four paged lists, chosen by two arguments: people or jobs, and collected items or
 * viewing history. initData builds one adapter according to position, and onResume resets page to
 * 1 and calls getList. getList routes the request to the one fetch method matching position and
 * type. Each fetch method follows the same rules as the others: it captures its page, replaces the
 * rows on page 1, appends them on later pages, and ignores late replies. Tapping a row opens a
 * details screen for the people or job id of that row.
 */
package com.example.juxianapp.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.PeopleBean;
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.ui.BaseFragment;
import com.example.juxianapp.ui.activity.HomeDetailsActivity;
import com.example.juxianapp.ui.activity.WorkDetailsActivity;
import com.example.juxianapp.ui.adapter.HomeRvAdapter;
import com.example.juxianapp.ui.adapter.WorkRvAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏 / 足迹列表
 */
public class MyCollectFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned by ButterKnife.bind in initView and null before it.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IBaseApi iBaseApi;
    /**
     * Per the inline comment in initData, 0 means collected and 2 means history; getList fetches
     * nothing for any other value.
     */
    private int type;
    private int page = 1;
    /**
     * Per the inline comment in initData, 0 means people and 1 means jobs; it picks both the
     * adapter and the fetch method.
     */
    private int position;
    /**
     * Filled only when position is 0, together with homeRvAdapter; workBeans and workRvAdapter
     * serve every other position.
     */
    private List<PeopleBean> peopleBeans = new ArrayList<>();
    private HomeRvAdapter homeRvAdapter;
    private List<WorkBean> workBeans = new ArrayList<>();
    private WorkRvAdapter workRvAdapter;

    /**
     * Both values go into the arguments Bundle under "type" and "position", the keys initData
     * reads back.
     */
    public static MyCollectFragment newInstance(int type, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initView(View root) {
        ButterKnife.bind(this, root);
        iBaseApi = initApi();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Precondition: the fragment came from newInstance, because getArguments is null
        // otherwise.
        type = getArguments().getInt("type");//0收藏，2足迹
        position = getArguments().getInt("position");//0人才，1职位
        // Position 0 gets the people adapter, and any other value gets the job adapter, so exactly
        // one of the two adapter fields is set.
        if (position == 0){
            setCollectPeopleRvAdapter();
        }else {
            setCollectWorkRvAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched on every resume, including the first, so initData does not request
        // it. It starts again from page 1, which replaces the rows shown.
        page = 1;
        getList();
    }

    /**
     * Dispatches on position and then type; e.g. position 1 with type 2 calls getMyFootWorkList,
     * while a pair such as position 1 with type 1 sends no request.
     */
    private void getList() {
        if (position == 0) {
            if (type == 0) {
                getMyCollectPeopleList();
            } else if (type == 2) {
                getMyFootPeopleList();
            }
        } else if (position == 1) {
            if (type == 0) {
                getMyCollectWorkList();
            } else if (type == 2) {
                getMyFootWorkList();
            }
        }
    }

    private void setCollectPeopleRvAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        homeRvAdapter = new HomeRvAdapter(getContext(), R.layout.item_rv_home, peopleBeans);
        recyclerView.setAdapter(homeRvAdapter);
        homeRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(getContext(), HomeDetailsActivity.class);
                // HomeDetailsActivity receives the row's service_id under the "id" extra.
                intent.putExtra("id", peopleBeans.get(position).getService_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    private void setCollectWorkRvAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        workRvAdapter = new WorkRvAdapter(getContext(), R.layout.item_rv_work, workBeans);
        recyclerView.setAdapter(workRvAdapter);
        workRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(getContext(), WorkDetailsActivity.class);
                // WorkDetailsActivity receives the row's recruit_id under the "id" extra.
                intent.putExtra("id", workBeans.get(position).getRecruit_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    private void getMyCollectPeopleList() {
        // Captures the page being requested; e.g. with page 2 in flight, a refresh sets page to 1,
        // and the late page 2 reply sees 2 > 1 and is ignored.
        int requested = page;
        addObserver(iBaseApi.myCollectPeopleList(page), new NetworkObserver<ApiResult<List<PeopleBean>>>() {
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
                // Page 1 clears the rows already shown, which is how each onResume replaces the
                // list instead of growing it.
                if (requested == 1) {
                    peopleBeans.clear();
                }
                peopleBeans.addAll(result.getData());
                homeRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getMyCollectWorkList() {
        // Same capture and checks as getMyCollectPeopleList, applied to the job list and
        // workRvAdapter.
        int requested = page;
        addObserver(iBaseApi.myCollectWorkList(page), new NetworkObserver<ApiResult<List<WorkBean>>>() {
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
                if (requested == 1) {
                    workBeans.clear();
                }
                workBeans.addAll(result.getData());
                workRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getMyFootPeopleList() {
        // Serves the people history list and writes into the same peopleBeans and homeRvAdapter as
        // the people collect list.
        int requested = page;
        addObserver(iBaseApi.myFootPeopleList(page), new NetworkObserver<ApiResult<List<PeopleBean>>>() {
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
                if (requested == 1) {
                    peopleBeans.clear();
                }
                peopleBeans.addAll(result.getData());
                homeRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getMyFootWorkList() {
        // Serves the job history list and writes into workBeans and workRvAdapter.
        int requested = page;
        addObserver(iBaseApi.myFootWorkList(page), new NetworkObserver<ApiResult<List<WorkBean>>>() {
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
                if (requested == 1) {
                    workBeans.clear();
                }
                workBeans.addAll(result.getData());
                workRvAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // The indicator is finished as soon as the request is issued, before any reply.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before getList; the onError of whichever fetch method runs steps page back if
        // this page fails.
        page = page + 1;
        getList();
        refreshLayout.finishLoadMore();
    }
}
