/*
 * Runs the coin top-up screen: it loads the user's coin balance, the list of top-up packages and
 * the payment methods, lets the user pick one package and one method, then places an order and
 * pays. Paying is two requests in a row: buyCoin returns an order number, and getPayData sends
 * that number with the chosen method code to get payment data, which goes to WxPay, to Alipay with
 * mHandler as the result callback, or ends the screen at once for balance. The fields id and
 * payCode carry the user's choices from the click handlers to pay, and each success path shows a
 * toast and finishes.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.CoinBean;
import com.example.juxianapp.network.bean.CreateOrderData;
import com.example.juxianapp.network.bean.PayData;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.network.bean.UserBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.CoinRvAdapter;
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

public class MyCoinActivity extends BaseActivity {


    /**
     * Public static reference to the live screen, set in initView and cleared in onDestroy only
     * while it still points at this instance, so other code can reach the open screen without
     * holding it.
     */
    public static MyCoinActivity myCoinActivity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_coin)
    TextView coinTv;
    @BindView(R.id.tv_pay_way)
    TextView payWayTv;


    /**
     * Set in initView; every request below goes through it, so it must exist before initData fires
     * them.
     */
    private IBaseApi iBaseApi;

    /**
     * Id of the chosen coin package; 0 means nothing chosen yet, and pay refuses to start in that
     * case.
     */
    private int id;
    /**
     * Code of the chosen payment method; stays empty until the pay-way list loads or the dialog
     * reports a choice, and is compared with "wxpay" and "balance" in getPayData.
     */
    private String payCode = "";
    /**
     * The same list object is handed to SelectPaywayDialog, so both work on one set of beans.
     */
    private List<PayWayBean> payWayBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coin;
    }

    @Override
    protected void initView() {
        myCoinActivity = this;
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // The three requests run independently; their replies may arrive in any order, and each
        // one fills only its own part of the screen.
        getUserInfo();
        getCoinList();
        getPayWay();
    }


    private void getUserInfo(){
        addObserver(iBaseApi.userInfo(), new NetworkObserver<ApiResult<UserBean>>() {
            @Override
            public void onSuccess(ApiResult<UserBean> userBeanApiResult) {
                initUser(userBeanApiResult.getData());
            }
        });
    }

    private void initUser(UserBean userBean){
        // Appending an empty string makes the value text, so setText gets a string to show.
        coinTv.setText(userBean.getCoin() + "");
    }

    /**
     * 获取充值列表
     */
    private void getCoinList(){
        addObserver(iBaseApi.coinList(), new NetworkObserver<ApiResult<List<CoinBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<CoinBean>> listApiResult) {
                setAdapter(listApiResult.getData());
            }
        });
    }

    private void setAdapter(List<CoinBean> data){
        // Three packages per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        CoinRvAdapter adapter = new CoinRvAdapter(MyCoinActivity.this, R.layout.item_rv_coin, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single selection: every flag is cleared before the tapped one is set, so tapping
                // position 2 in a list of six leaves only item 2 checked and copies its id into
                // the id field.
                for (int j=0; j<data.size(); j++){
                    data.get(j).setCheck(false);
                }
                data.get(position).setCheck(true);
                id = data.get(position).getId();
                // A full redraw, because the previously checked item may be anywhere in the grid.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 获取支付方式
     */
    private void getPayWay(){
        addObserver(iBaseApi.getPayWay(), new NetworkObserver<ApiResult<List<PayWayBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<PayWayBean>> listApiResult) {
                // Appends to the list the dialog also holds; with an empty reply nothing is
                // preselected, payCode stays empty and the label keeps its layout text.
                payWayBeans.addAll(listApiResult.getData());
                if (payWayBeans.size()>0){
                    // The first method returned is preselected, both in its bean flag and in
                    // payCode.
                    payWayBeans.get(0).setCheck(true);
                    payCode = payWayBeans.get(0).getCode();
                    payWayTv.setText(payWayBeans.get(0).getName());
                }
            }
        });
    }

    /**
     * 选择支付方式
     */
    @OnClick(R.id.rl_select_payway)
    public void selectPayway(){
        // The dialog is built on the shared payWayBeans list, so flags it changes stay in place
        // for the next time it opens.
        SelectPaywayDialog dialog = new SelectPaywayDialog(MyCoinActivity.this, payWayBeans);
        dialog.show();
        dialog.setOnPayWayListener(new SelectPaywayDialog.OnPayWayListener() {
            @Override
            public void select(PayWayBean payWayBean) {
                // A null choice leaves the current payCode and label unchanged.
                if (payWayBean!=null){
                    payCode = payWayBean.getCode();
                    payWayTv.setText(payWayBean.getName());
                }
            }
        });
    }

    /**
     * 充值
     */
    @OnClick(R.id.tv_pay)
    public void pay(){
        // Guard against paying before a package is tapped, since id is still 0 then.
        if (id==0){
            showToast("请选择充值金额");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        // The body is a JSON object holding only the package id, for example {"id":5}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.buyCoin(requestBody), new NetworkObserver<ApiResult<CreateOrderData>>() {
            @Override
            public void onSuccess(ApiResult<CreateOrderData> result) {
                // The order number from this reply is what the second request pays for.
                getPayData(result.getData().getOut_trade_no());
            }
        });
    }

    private void getPayData(String out_trade_no){
        JsonObject jsonObject = new JsonObject();
        // The payment request carries the chosen method code together with the order number.
        jsonObject.addProperty("pay_type", payCode);
        jsonObject.addProperty("out_trade_no", out_trade_no);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));

        // Only the exact code "wxpay" takes the WeChat route; any other value, including an empty
        // payCode, uses getPayData.
        if (payCode.equals("wxpay")){
            addObserver(iBaseApi.getWxPayData(requestBody), new NetworkObserver<ApiResult<WxPayData>>() {
                @Override
                public void onSuccess(ApiResult<WxPayData> result) {
                    new WxPay(MyCoinActivity.this, result.getData()).pay();
                }
            });
        }else {
            addObserver(iBaseApi.getPayData(requestBody), new NetworkObserver<ApiResult<PayData>>() {
                @Override
                public void onSuccess(ApiResult<PayData> result) {
                    // Balance payment is settled by this reply alone, so the screen closes without
                    // starting any payment app.
                    if (payCode.equals("balance")){
                        showToast("充值成功");
                        finish();
                    }else {
                        // The inner data string from the reply is handed to Alipay along with
                        // mHandler, which later receives the payment outcome.
                        new Alipay(MyCoinActivity.this, result.getData().getData(), mHandler).pay();
                    }
                }
            });
        }
    }

    /**
     * Public success hook, doing the same toast and finish as the other success paths.
     */
    public void wxPaySuccess(){
        showToast("充值成功");
        finish();
    }

    /**
     * Built without an explicit looper, so it takes the looper of the thread creating the activity
     * and runs its messages there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only messages whose what equals 1001 are handled; any other message is ignored.
            if (msg.what==1001){
                // msg.obj is cast to a string map and wrapped in PayResult to read the status.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Success only when the status string equals "9000" exactly; any other value,
                // including null, shows the failure toast and keeps the screen open so the user
                // can retry.
                if (TextUtils.equals(resultStatus, "9000")) {
                    showToast("充值成功");
                    finish();
                } else {
                    showToast("支付失败");
                }
            }
        }
    };


    /**
     * 充值记录
     */
    @OnClick(R.id.tv_record)
    public void record(){
        startActivity(new Intent(MyCoinActivity.this, CoinRecordActivity.class));
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen no longer holds the WeChat pay callback.
        if (myCoinActivity == this) {
            myCoinActivity = null;
        }
    }
}
