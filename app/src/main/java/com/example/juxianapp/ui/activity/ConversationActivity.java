/*
 * Opens a chat with one member and lets the user send that member a paid tip. initData hosts the
 * imkit ConversationFragment and loads the pay methods, preselecting the first one. Tapping
 * btn_shang opens DashangDialog on that list. The chosen method's code is kept in payCode and the
 * amount goes to toDashang, which creates an order. getPayData then pays that order. payCode picks
 * the path: "wxpay" goes to WxPay, "balance" finishes at once, and any other code runs Alipay,
 * whose result comes back through mHandler.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.CreateOrderData;
import com.example.juxianapp.network.bean.PayData;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.utils.alipay.Alipay;
import com.example.juxianapp.utils.alipay.PayResult;
import com.example.juxianapp.utils.wxpay.WxPay;
import com.example.juxianapp.utils.wxpay.WxPayData;
import com.example.juxianapp.weight.DashangDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.rong.imkit.conversation.ConversationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ConversationActivity extends BaseActivity {

    /**
     * The last instance, for the WeChat pay callback (as the other paying screens keep theirs).
     */
    public static ConversationActivity conversationActivity;
    private IBaseApi iBaseApi;
    @BindView(R.id.tv_title)
    TextView titleTv;

    private List<PayWayBean> payWayBeans = new ArrayList<>();

    private int member_id;

    private String payCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView() {
        // Set before binding, so the static reference exists from the earliest point of setup.
        conversationActivity = this;
        // Fills titleTv and the click handlers through ConversationActivity_ViewBinding.
        ButterKnife.bind(this);
        initBar(R.color.white);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {

        String conversationTitle = getIntent().getStringExtra("name");
        // The tip target; a missing "id" extra leaves it 0, and that 0 is what toDashang sends.
        member_id = getIntent().getIntExtra("id", 0);
        titleTv.setText(conversationTitle);
        ConversationFragment conversationFragment = new ConversationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so the container holds only this one chat fragment.
        fragmentTransaction.replace(R.id.container, conversationFragment);
        fragmentTransaction.commit();

        getPayWay();
    }

    private void getPayWay() {
        addObserver(iBaseApi.getPayWay(), new NetworkObserver<ApiResult<List<PayWayBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<PayWayBean>> data) {
                payWayBeans.addAll(data.getData());

                // On an empty list nothing is preselected and payCode stays "", so a later payment
                // falls to the non-wxpay, non-balance path unless the dialog supplies a bean.
                if (payWayBeans.size() > 0) {
                    payWayBeans.get(0).setCheck(true);
                    payCode = payWayBeans.get(0).getCode();
                }

            }
        });
    }

    @OnClick(R.id.btn_shang)
    public void shang() {
        // Hands over the same list object that getPayWay fills, so it may still be empty if the
        // request has not returned.
        DashangDialog dashangDialog = new DashangDialog(this,payWayBeans);
        dashangDialog.show();
        dashangDialog.setOnPayWayListener(new DashangDialog.OnPayWayListener() {
            @Override
            public void dashang(PayWayBean bean, String money) {
                // A null bean is ignored: no order is created and payCode keeps its old value.
                if (bean != null){
                    payCode = bean.getCode();
                    toDashang(money);
                }

            }
        });

    }

    private void toDashang(String money) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("money", money);
        // Request body is {"money": amount as the dialog gave it, "member_id": id}.
        jsonObject.addProperty("member_id", member_id);

        String json = new Gson().toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        addObserver(iBaseApi.reward(body), new NetworkObserver<ApiResult<CreateOrderData>>(false) {
            @Override
            public void onSuccess(ApiResult<CreateOrderData> data) {
                // Only the order number is kept; it links this order to the payment request.
                getPayData(data.getData().getOut_trade_no());
            }
        });
    }

    private void getPayData(String outTradeNo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pay_type", payCode);
        jsonObject.addProperty("out_trade_no", outTradeNo);

        String json = new Gson().toJson(jsonObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // payCode is read here, at the time the order comes back, so the method chosen in the
        // dialog decides the path.
        if (payCode.equals("wxpay")){
            addObserver(iBaseApi.getWxPayData(requestBody), new NetworkObserver<ApiResult<WxPayData>>() {
                @Override
                public void onSuccess(ApiResult<WxPayData> data) {
                    new WxPay(ConversationActivity.this, data.getData()).pay();
                }
            });
        } else {
            addObserver(iBaseApi.getPayData(requestBody), new NetworkObserver<ApiResult<PayData>>() {
                @Override
                public void onSuccess(ApiResult<PayData> data) {
                    // The balance path needs no client-side payment step; the server's success
                    // alone shows the toast and opens PaySuccessActivity.
                    if (payCode.equals("balance")) {
                        showToast("支付成功");
                        startActivity(new Intent(ConversationActivity.this,PaySuccessActivity.class));
                    } else {
                        String pay_data = data.getData().getData();
                        // Passes mHandler so Alipay can post its outcome back to this activity.
                        new Alipay(ConversationActivity.this, pay_data,mHandler).pay();
                    }
                }
            });
        }
    }

    /**
     * Created during construction on the main thread, so result messages are handled there and can
     * show toasts.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case 1001:
                    // msg.obj is cast to a Map of strings without a check; only messages with what
                    // 1001 reach this cast.
                    PayResult payResult = new PayResult((Map<String,String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // TextUtils.equals also handles a null status, which falls to the failure
                    // toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("打赏成功");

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
     * Only shows the tip toast; unlike the balance path it does not open PaySuccessActivity.
     */
    public void wxPaySuccess() {
        showToast("打赏成功");
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen no longer holds the WeChat pay callback.
        if (conversationActivity == this) {
            conversationActivity = null;
        }
    }
}
