/*
 * Pages through received orders for one status tab and runs the receiver-side row actions.
 * newInstance puts the status into the arguments, and initData reads it and builds the adapter
 * over orderBeans. onResume, pull-to-refresh and every successful action reload from page 1
 * through getList, while load-more asks for the next page. The page field is shared by these
 * paths: each request remembers the page it asked for, and its reply is kept, appended or dropped
 * by comparing that page with the current one. Row actions go through a confirmation dialog, then
 * a JSON POST, then a reload.
 */
package com.example.juxianapp.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.OrderBean;
import com.example.juxianapp.ui.BaseFragment;
import com.example.juxianapp.ui.activity.user.OrderDetailsActivity;
import com.example.juxianapp.ui.adapter.MyOrderRvAdapter;
import com.example.juxianapp.weight.ConfirmCodeDialog;
import com.example.juxianapp.weight.ConfirmOrderDialog;
import com.example.juxianapp.weight.TipsDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 我的订单（收到的预约）列表，按钮与订单详情（type 1）的操作相同
 */
public class MyOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private IBaseApi iBaseApi;
    // 列表页签，作为status发送
    private int status;
    /**
     * Highest page requested so far, starting at 1. onLoadMore raises it, every reload resets it
     * to 1, and a failed later page lowers it again.
     */
    private int page = 1;
    private MyOrderRvAdapter adapter;
    /**
     * The adapter holds this same list, so it is only cleared and appended in place; assigning a
     * new list would leave the adapter drawing the old one.
     */
    private List<OrderBean> orderBeans = new ArrayList<>();

    /**
     * The status must travel in the arguments, because initData reads it from getArguments(),
     * which holds no bundle if the fragment is built without this method.
     */
    public static MyOrderFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_yuyue;
    }

    @Override
    protected void initView(View root) {
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        iBaseApi = initApi();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        status = getArguments().getInt("status");
        setAdapter();
    }

    // 每次显示都重新加载（从详情返回后状态可能已变）
    @Override
    public void onResume() {
        super.onResume();
        // Page 1 makes getList's reply clear the list, so the rows are rebuilt rather than
        // appended to.
        page = 1;
        getList();
    }

    private void getList() {
        // Captured at send time so both callbacks can tell whether a refresh or another load-more
        // moved page on in the meantime.
        int requested = page;
        addObserver(iBaseApi.myOrderList(status, page), new NetworkObserver<ApiResult<List<OrderBean>>>(false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: load-more raises page from 2 to 3 and page 3 fails. Page drops back
                    // to 2, so the next load-more requests 3 again. A failed page 1 leaves page at
                    // 1.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<OrderBean>> result) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    // Example: page 3 is pending when a refresh sets page to 1. The page 3 reply
                    // arrives, 3 > 1 holds, and it is ignored, so it cannot append old rows after
                    // the fresh first page.
                    return;
                }
                // Only a first-page reply replaces the list; later pages append. An empty page
                // appends nothing, and page keeps its raised value.
                if (requested == 1) {
                    orderBeans.clear();
                }
                orderBeans.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOrderRvAdapter(getContext(), R.layout.item_rv_my_order, orderBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnOrderItemListener(new MyOrderRvAdapter.OnOrderItemListener() {
            @Override
            public void details(int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                // position indexes orderBeans, the list the adapter draws from.
                intent.putExtra("order_id", orderBeans.get(position).getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void refuse(int position) {
                int orderId = orderBeans.get(position).getId();
                // The id is read before the dialog opens, so the request targets this order even
                // if a reload reorders orderBeans while the dialog is up.
                tips("拒绝接单", () -> action(iBaseApi.refuseOrder(body(orderId, null)), "拒单成功"));
            }

            @Override
            public void confirm(int position) {
                OrderBean bean = orderBeans.get(position);
                int orderId = bean.getId();
                // order_status picks the action: 1 accepts, 2 asks for a service code and starts
                // the service, 5 deletes, and 6 completes the service. Any other status does
                // nothing.
                if (bean.getOrder_status() == 1) {
                    tips("确认接单", () -> action(iBaseApi.acceptOrder(body(orderId, null)), "接单成功"));
                } else if (bean.getOrder_status() == 2) {
                    // 确认服务：先输入服务码，再确认
                    ConfirmCodeDialog codeDialog = new ConfirmCodeDialog(getContext());
                    // The code typed into the first dialog is captured here. It is sent with
                    // order_id only after the second dialog is confirmed.
                    codeDialog.setOnConfirmOrderListener(code -> {
                        ConfirmOrderDialog orderDialog = new ConfirmOrderDialog(getContext());
                        orderDialog.setOnConfirmOrderListener(() -> action(iBaseApi.startService(body(orderId, code)), "确认服务成功"));
                        orderDialog.show();
                    });
                    codeDialog.show();
                } else if (bean.getOrder_status() == 5) {
                    // Deletion takes the id directly rather than a JSON body.
                    tips("确认删除订单", () -> action(iBaseApi.deleteOrder(orderId), "删除成功"));
                } else if (bean.getOrder_status() == 6) {
                    tips("确认服务完成", () -> action(iBaseApi.completeService(body(orderId, null)), "确认服务完成"));
                }
            }

            @Override
            public void chat(int position) {
                //单聊
                OrderBean bean = orderBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("name", bean.getUser_name());
                bundle.putInt("id", bean.getMember_id());
                // The member id, as a string, is the private conversation's target; the name and
                // id go along in the bundle.
                RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, bean.getMember_id() + "", bundle);
            }
        });
    }

    private void tips(String title, TipsDialog.OnTipsListener listener) {
        TipsDialog dialog = new TipsDialog(getContext(), title, "确定");
        dialog.setOnTipsListener(listener);
        dialog.show();
    }

    /**
     * Builds a JSON body with order_id and code. Every caller except the start-service action
     * passes null as code.
     */
    private RequestBody body(int orderId, String code) {
        JsonObject object = new JsonObject();
        object.addProperty("order_id", orderId);
        object.addProperty("code", code);
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(object));
    }

    /**
     * Shared by all row actions. On success it toasts msg and reloads from page 1, so the list
     * shows the order's new status; failures are left to NetworkObserver.
     */
    private void action(Observable<ApiResult> observable, String msg) {
        addObserver(observable, new NetworkObserver<ApiResult>() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast(msg);
                page = 1;
                getList();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // The indicator is closed right after the request is sent, not when its reply arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before getList so the request asks for the next page; a failure lowers it again.
        page = page + 1;
        getList();
        refreshLayout.finishLoadMore();
    }
}
