/*
 * Package purchase screen: loads a package list into a three-column grid and the payment methods
 * in parallel, keeps the selected package id and payment code, and on pay creates an order and
 * then requests payment data for it. For wxpay the returned data goes to WxPay; for balance the
 * purchase is done once the payment-data call succeeds; any other code starts Alipay, whose result
 * comes back through mHandler. wxPaySuccess and the static instance give other code a way to close
 * the screen after a WeChat payment.
 */
package com.example.juxianapp.ui.activity.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.CreateOrderData;
import com.example.juxianapp.network.bean.PayData;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.network.bean.TaocanBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.TaocanRvAdapter;
import com.example.juxianapp.utils.alipay.Alipay;
import com.example.juxianapp.utils.alipay.PayResult;
import com.example.juxianapp.utils.wxpay.WxPay;
import com.example.juxianapp.utils.wxpay.WxPayData;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaoCanActivity extends BaseActivity {

    /**
     * Holds the most recently created instance. It is set in initView and cleared in onDestroy.
     */
    public static TaoCanActivity taoCanActivity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay_way)
    TextView payWayTv;
    @BindView(R.id.tv_desc)
    TextView descTv;

    /**
     * Selected package id; 0 stands for nothing selected, which pay() rejects.
     */
    private int id;
    private IBaseApi iBaseApi;

    /**
     * Sent as pay_type; empty until the methods load or the user picks one, and an empty code
     * takes the Alipay branch in getPayData.
     */
    private String payCode = "";
    private List<PayWayBean> payWayBeans = new ArrayList<>();

    @Override
    protected void initView() {
        taoCanActivity = this;
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();

    }

    @Override
    protected void initData() {
        // The two requests run independently and fill separate state, so either may finish first.
        getTaocanList();
        getPayWay();


    }

    //获取套餐列表
    private void getTaocanList() {
        addObserver(iBaseApi.taocanList(), new NetworkObserver<ApiResult<TaocanBean>>() {
            @Override
            public void onSuccess(ApiResult<TaocanBean> result) {
                setAdapter(result.getData().getList());
                descTv.setText(result.getData().getDesc());
            }
        });
    }

    private void setAdapter(List<TaocanBean.ListDTO> data) {
        // Builds a new layout manager and adapter each time; it runs once per successful list
        // load.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        TaocanRvAdapter adapter = new TaocanRvAdapter(this, R.layout.item_rv_coin, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: every flag is cleared, then the tapped one is set. Tapping
                // position 2 of 6 items clears all six, checks item 2 and sets id to that item's
                // id.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(false);
                }
                data.get(position).setCheck(true);
                id = data.get(position).getId();
                // Rebinds every item so the previously checked one is redrawn as well.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    //获取支付方式
    private void getPayWay() {
        addObserver(iBaseApi.getPayWay(), new NetworkObserver<ApiResult<List<PayWayBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<PayWayBean>> listApiResult) {
                payWayBeans.addAll(listApiResult.getData());
                // The first method is preselected so pay can work without opening the dialog.
                if (payWayBeans.size() > 0) {
                    payWayBeans.get(0).setCheck(true);
                    payCode = payWayBeans.get(0).getCode();
                    payWayTv.setText(payWayBeans.get(0).getName());
                }
            }
        });

    }
    //选择支付方式

    @OnClick(R.id.rl_select_payway)
    public void selectPayway() {
        // The dialog gets the shared list itself, not a copy.
        SelectPaywayDialog dialog = new SelectPaywayDialog(this, payWayBeans);
        dialog.show();
        dialog.setOnPayWayListener(new SelectPaywayDialog.OnPayWayListener() {
            @Override
            public void select(PayWayBean bean) {
                // A null selection keeps the previous payment code.
                if (bean != null) {
                    payCode = bean.getCode();
                    payWayTv.setText(bean.getName());
                }
            }
        });
    }


    //支付
    @OnClick(R.id.tv_pay)
    public void pay() {
        if (id == 0) {
            showToast("请选择套餐");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // Only the package id goes into the order request; the payment method is sent in the
        // second request.
        jsonObject.addProperty("id", id);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.buyTaocan(body), new NetworkObserver<ApiResult<CreateOrderData>>() {
            @Override
            public void onSuccess(ApiResult<CreateOrderData> createOrderDataApiResult) {
                // The order number from the first response becomes out_trade_no in the
                // payment-data request, tying the two calls together.
                getPayData(createOrderDataApiResult.getData().getOut_trade_no());
            }
        });

    }

    private void getPayData(String orderSn) {
        JsonObject json = new JsonObject();
        json.addProperty("pay_type", payCode);
        json.addProperty("out_trade_no", orderSn);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        // Exact, case-sensitive match; every other code, including balance and an empty code, uses
        // getPayData.
        if (payCode.equals("wxpay")) {
            addObserver(iBaseApi.getWxPayData(body), new NetworkObserver<ApiResult<WxPayData>>() {
                @Override
                public void onSuccess(ApiResult<WxPayData> wxPayDataApiResult) {
                    new WxPay(TaoCanActivity.this, wxPayDataApiResult.getData()).pay();
                }
            });
        } else {
            addObserver(iBaseApi.getPayData(body), new NetworkObserver<ApiResult<PayData>>() {
                @Override
                public void onSuccess(ApiResult<PayData> payDataApiResult) {
                    // For balance the successful response itself means the purchase is paid, so
                    // the returned data is not used.
                    if (payCode.equals("balance")) {
                        //购买成功
                        showToast("购买成功");
                        finish();
                    } else {
                        // The inner payload goes to Alipay together with mHandler, which receives
                        // the payment result.
                        new Alipay(TaoCanActivity.this, payDataApiResult.getData().getData(), mHandler).pay();
                    }
                }
            });

        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so the toast and finish below run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what 1001 is handled; msg.obj is cast to a String map, and any other what
                // is ignored.
                case 1001:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status, including null,
                    // shows the failure toast and keeps the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //购买成功
                        showToast("购买成功");
                        finish();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Public so it can be called through the static instance; it shows a toast and closes the
     * screen.
     */
    public void wxPaySuccess() {
        showToast("充值成功");
        finish();
    }


    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taocan;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen no longer holds the WeChat pay callback.
        if (taoCanActivity == this) {
            taoCanActivity = null;
        }
    }
}
