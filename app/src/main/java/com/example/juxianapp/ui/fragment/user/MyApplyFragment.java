/*
 * Shows the user's own job postings as a paged list fetched with myApplyWork, with pull-to-refresh
 * and load-more. The shared page field drives getList: a request for page 1 replaces the rows, and
 * a higher page appends to them. The adapter callbacks send per-row requests to refresh, change
 * status or delete a posting. A status change or a delete resets page to 1 and reloads the list.
 * initData relies on the views and iBaseApi set in initView, and it builds the adapter before the
 * first request so replies always have an adapter to notify.
 */
package com.example.juxianapp.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.ui.BaseFragment;
import com.example.juxianapp.ui.adapter.MyApplyRvAdapter;
import com.example.juxianapp.weight.TipsDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我发布的职位列表，可刷新、上架/下架、删除
 */
public class MyApplyFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Both views are assigned by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IBaseApi iBaseApi;
    /**
     * Read from the arguments in initData and passed unchanged to every myApplyWork call.
     */
    private int type;
    /**
     * Next page to request, starting at 1; onRefresh, onLoadMore and the status and delete
     * callbacks move it, and the observers in getList compare their own page against it.
     */
    private int page = 1;
    private MyApplyRvAdapter adapter;
    /**
     * Handed to the adapter in setAdapter; getList clears and fills this list and then notifies
     * the adapter, so rows change only through it.
     */
    private List<WorkBean> workBeans = new ArrayList<>();

    /**
     * Stores type in the arguments Bundle under the "type" key, which initData reads back.
     */
    public static MyApplyFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyApplyFragment fragment = new MyApplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_apply;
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
        // Precondition: the fragment was built through newInstance, because getArguments is null
        // otherwise.
        type = getArguments().getInt("type");
        setAdapter();
        getList();
    }

    private void getList() {
        // Captures the page at call time so the callbacks know which page the reply belongs to;
        // e.g. load-more asks for 3, a pull-to-refresh then sets page to 1, and the late reply for
        // 3 sees 3 > 1 and is ignored.
        int requested = page;
        addObserver(iBaseApi.myApplyWork(type, page), new NetworkObserver<ApiResult<List<WorkBean>>>(false) {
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
                // Page 1 replaces what is shown, and later pages append below it.
                if (requested == 1){
                    workBeans.clear();
                }
                workBeans.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyApplyRvAdapter(getContext(), R.layout.item_rv_my_apply, workBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnMyApplyListener(new MyApplyRvAdapter.OnMyApplyListener() {
            @Override
            public void refresh(int position) {
                // Uses the id of the row at the tapped position; on success only a toast is shown
                // and the list is not reloaded.
                addObserver(iBaseApi.refreshWork(workBeans.get(position).getId()), new NetworkObserver() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        showToast("刷新成功");
                    }
                });
            }

            @Override
            public void shangjia(int position) {
                // Status 1 sends the row to xiajia and any other status to toShangjia; both reload
                // from page 1 when the call succeeds.
                if (workBeans.get(position).getStatus() == 1){
                    xiajia(workBeans.get(position).getId());
                }else {
                    toShangjia(workBeans.get(position).getId());
                }
            }

            @Override
            public void delete(int pos) {
                // The delete request goes out only when the dialog is confirmed, and the row's id
                // is read from workBeans at that moment.
                final TipsDialog dialog = new TipsDialog(getContext(), "删除职位", "确定");
                dialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
                    @Override
                    public void confirm() {
                        addObserver(iBaseApi.deleteWork(workBeans.get(pos).getId()), new NetworkObserver() {
                            @Override
                            public void onSuccess(ApiResult result) {
                                showToast("删除成功");
                                // Reloading from page 1 rebuilds the whole list, so the deleted
                                // row disappears without a local removal.
                                page = 1;
                                getList();
                            }
                        });
                    }
                });
                dialog.show();
            }

            @Override
            public void setWindowAlpha(float alpha) {
                setAlpha(alpha);
            }
        });
    }

    private void setAlpha(float alpha) {
        // Changes the alpha of the host activity's window and adds the dim-behind flag; the
        // adapter reaches this through its setWindowAlpha callback.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    private void toShangjia(int id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        // The body is the JSON object {"id": id}, sent as application/json; xiajia builds the same
        // shape.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(object));
        addObserver(iBaseApi.shangjia(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                page = 1;
                getList();
            }
        });
    }

    private void xiajia(int id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(object));
        addObserver(iBaseApi.xiajia(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                page = 1;
                getList();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // The refresh indicator is finished right after the request is issued, not when its reply
        // arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, so getList asks for the new page; its onError steps page
        // back if that page fails.
        page = page + 1;
        getList();
        refreshLayout.finishLoadMore();
    }
}
