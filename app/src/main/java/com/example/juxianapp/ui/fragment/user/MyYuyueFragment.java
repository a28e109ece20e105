/*
 * Pages through the user's own bookings for one status tab and runs the booking-side actions:
 * delete, cancel with a reason, pay, comment and confirm completion. Loading works as in the
 * received-orders list: the page field is shared by getList, the refresh handlers and the success
 * callbacks, and every completed action reloads from page 1. Paying is a chain. getPayWay fetches
 * the methods and shows a picker, and the chosen code is kept in payCode. getPayData then asks the
 * server for payment data and either opens WeChat Pay, finishes at once for balance, or opens
 * Alipay, whose result comes back through mHandler.
 */
package com.example.juxianapp.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.OrderBean;
import com.example.juxianapp.network.bean.PayData;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.ui.BaseFragment;
import com.example.juxianapp.ui.activity.user.OrderDetailsActivity;
import com.example.juxianapp.ui.adapter.MyYuyueRvAdapter;
import com.example.juxianapp.utils.alipay.Alipay;
import com.example.juxianapp.utils.alipay.PayResult;
import com.example.juxianapp.utils.wxpay.WxPay;
import com.example.juxianapp.utils.wxpay.WxPayData;
import com.example.juxianapp.weight.CancelOrderDialog;
import com.example.juxianapp.weight.CancelReasonDialog;
import com.example.juxianapp.weight.CommentYuyueDialog;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.example.juxianapp.weight.TipsDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 我的预约列表，按钮与订单详情（type 0）的操作相同，待支付的预约可在此支付
 */
public class MyYuyueFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private IBaseApi iBaseApi;
    // 列表页签，作为status发送
    private int status;
    private int page = 1;
    private MyYuyueRvAdapter adapter;
    private List<OrderBean> orderBeans = new ArrayList<>();
    /**
     * Pay method chosen in the picker. getPayWay's listener writes it; getPayData and its reply
     * callback read it later.
     */
    private String payCode = "";

    // 支付宝支付结果
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1001 is read, and its obj must be the Map<String, String> that
            // PayResult wraps.
            if (msg.what == 1001) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only resultStatus "9000" counts as success; every other status toasts failure
                // and leaves the list as is.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    showToast("支付成功");
                    // Reloads page 1 so the paid booking shows its new status.
                    page = 1;
                    getList();
                } else {
                    showToast("支付失败");
                }
            }
        }
    };

    public static MyYuyueFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        MyYuyueFragment fragment = new MyYuyueFragment();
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

    // 每次显示都重新加载（从详情或微信支付返回后状态可能已变）
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    private void getList() {
        // The same rules apply as in the received-orders list: the captured page decides whether a
        // reply clears, appends or is dropped, and whether a failure lowers page.
        int requested = page;
        addObserver(iBaseApi.myYuyueList(status, page), new NetworkObserver<ApiResult<List<OrderBean>>>(false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: page 2 fails, page goes back to 1, and the next load-more asks for
                    // 2 again.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<OrderBean>> result) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    // Example: a page 2 reply arriving after a refresh set page to 1 is dropped,
                    // because 2 > 1.
                    return;
                }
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
        adapter = new MyYuyueRvAdapter(getContext(), R.layout.item_rv_my_yuyue, orderBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnYuyueItemListener(new MyYuyueRvAdapter.OnYuyueItemListener() {
            @Override
            public void details(int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("order_id", orderBeans.get(position).getId());
                intent.putExtra("type", 0);
                startActivity(intent);
            }

            @Override
            public void cancel(int position) {
                OrderBean bean = orderBeans.get(position);
                // Status 3 turns the cancel button into delete. Any other status goes through
                // CancelOrderDialog and then the reason picker.
                if (bean.getOrder_status() == 3) {
                    tips("确认删除订单", () -> action(iBaseApi.deleteOrder(bean.getId()), "删除成功"));
                } else {
                    // 取消订单：确认后选择取消理由
                    CancelOrderDialog dialog = new CancelOrderDialog(getContext(), bean);
                    // Confirming the cancel dialog first fetches the reasons from the server;
                    // nothing is cancelled until one is picked.
                    dialog.setOnCancelOrderListener(() -> getCancelOrderReason(bean.getId()));
                    dialog.show();
                }
            }

            @Override
            public void confirm(int position) {
                OrderBean bean = orderBeans.get(position);
                // order_status picks the action: 0 pays by out_trade_no, 3 opens the comment
                // dialog, and 6 confirms completion. Other statuses do nothing.
                if (bean.getOrder_status() == 0) {
                    getPayWay(bean.getOut_trade_no());
                } else if (bean.getOrder_status() == 3) {
                    // 立即评价
                    CommentYuyueDialog dialog = new CommentYuyueDialog(getContext(), new ArrayList<>());
                    dialog.show();
                    // The comment body uses the keys id, content and start_num, unlike the
                    // order_id key that the other actions send.
                    dialog.setOnCommentListener((content, star) -> {
                        JsonObject object = new JsonObject();
                        object.addProperty("id", bean.getId());
                        object.addProperty("content", content);
                        object.addProperty("start_num", star);
                        action(iBaseApi.commentService(body(object)), "评价成功");
                    });
                } else if (bean.getOrder_status() == 6) {
                    // Completion sends only order_id, through the same completeService call the
                    // received-orders list uses.
                    JsonObject object = new JsonObject();
                    object.addProperty("order_id", bean.getId());
                    tips("确认服务完成", () -> action(iBaseApi.completeService(body(object)), "确认服务完成"));
                }
            }
        });
    }

    /**
     * Loads the cancel reasons and shows them in a picker. The chosen text is sent with the order
     * id to cancelOrder as plain arguments rather than a JSON body.
     */
    private void getCancelOrderReason(int orderId) {
        addObserver(iBaseApi.cancelReason(), new NetworkObserver<ApiResult<List<String>>>() {
            @Override
            public void onSuccess(ApiResult<List<String>> listApiResult) {
                CancelReasonDialog dialog = new CancelReasonDialog(getContext(), listApiResult.getData());
                dialog.show();
                dialog.setOnSelectListener(content -> action(iBaseApi.cancelOrder(orderId, content), "取消订单成功"));
            }
        });
    }

    /**
     * Shows the pay methods returned by the server, and a null selection is ignored. Otherwise the
     * code is stored in payCode before getPayData runs, because getPayData reads the field rather
     * than a parameter.
     */
    private void getPayWay(String out_trade_no) {
        addObserver(iBaseApi.getPayWay(), new NetworkObserver<ApiResult<List<PayWayBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<PayWayBean>> listApiResult) {
                SelectPaywayDialog dialog = new SelectPaywayDialog(getContext(), listApiResult.getData());
                dialog.show();
                dialog.setOnPayWayListener(payWayBean -> {
                    if (payWayBean != null) {
                        payCode = payWayBean.getCode();
                        getPayData(out_trade_no);
                    }
                });
            }
        });
    }

    /**
     * Requests payment data for out_trade_no with pay_type taken from payCode, so getPayWay must
     * have set payCode first.
     */
    private void getPayData(String out_trade_no) {
        JsonObject object = new JsonObject();
        object.addProperty("pay_type", payCode);
        object.addProperty("out_trade_no", out_trade_no);
        // wxpay uses its own endpoint and data type; every other code goes through getPayData.
        if (payCode.equals("wxpay")) {
            // 微信支付的结果由WXPayEntryActivity提示，返回本页时onResume重新加载
            addObserver(iBaseApi.getWxPayData(body(object)), new NetworkObserver<ApiResult<WxPayData>>() {
                @Override
                public void onSuccess(ApiResult<WxPayData> payDataApiResult) {
                    new WxPay(getActivity(), payDataApiResult.getData()).pay();
                }
            });
        } else {
            addObserver(iBaseApi.getPayData(body(object)), new NetworkObserver<ApiResult<PayData>>() {
                @Override
                public void onSuccess(ApiResult<PayData> payDataApiResult) {
                    // For balance, a successful reply is itself shown as paid and the list
                    // reloads. Any other code hands the inner data string to Alipay along with
                    // mHandler, which receives the outcome.
                    if (payCode.equals("balance")) {
                        showToast("支付成功");
                        page = 1;
                        getList();
                    } else {
                        new Alipay(getActivity(), payDataApiResult.getData().getData(), mHandler).pay();
                    }
                }
            });
        }
    }

    private void tips(String title, TipsDialog.OnTipsListener listener) {
        TipsDialog dialog = new TipsDialog(getContext(), title, "确定");
        dialog.setOnTipsListener(listener);
        dialog.show();
    }

    /**
     * Serializes a prepared JsonObject as an application/json body; each caller chooses the keys.
     */
    private RequestBody body(JsonObject object) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(object));
    }

    /**
     * Shared by all row actions. On success it toasts msg and reloads from page 1; failures are
     * left to NetworkObserver.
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
