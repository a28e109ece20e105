/*
 * Shows the membership purchase screen and drives the buying flow. initData fills a fixed grid of
 * benefit icons, shows the stored user's avatar and name, and loads the plans into a horizontal
 * list where one plan is checked at a time. Tapping open creates an order for the checked plan id,
 * then fetches the pay methods and lets the user pick one in a dialog. The chosen code decides
 * whether pay data goes to WeChat Pay or Alipay, or is settled from balance. The balance reply, an
 * Alipay status of 9000 and wxPaySuccess each end in a toast and finish.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.CreateOrderData;
import com.example.juxianapp.network.bean.HomeSortBean;
import com.example.juxianapp.network.bean.PayData;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.network.bean.UserBean;
import com.example.juxianapp.network.bean.VipBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.WebActivity;
import com.example.juxianapp.ui.adapter.HomeSortRvAdapter;
import com.example.juxianapp.ui.adapter.VipRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;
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

public class VipActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_bottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_vip_desc)
    TextView vipDescTv;
    /**
     * icons and titles are paired by index; initIconRv reads titles[i] for each icon, so titles
     * must be at least as long as icons.
     */
    private int[] icons = {R.mipmap.ic_vip_icon1, R.mipmap.ic_vip_icon2, R.mipmap.ic_vip_icon3, R.mipmap.ic_vip_icon4, R.mipmap.ic_vip_icon5, R.mipmap.ic_vip_icon6, R.mipmap.ic_vip_icon7, R.mipmap.ic_vip_icon8};
    private String[] titles = {"黄钻展示", "免费置顶", "发布招聘", "免费置顶", "微信朋友圈推广", "微信群圈推广", "微信公众号推广", "平台免费私聊"};
    private IBaseApi iBaseApi;
    /**
     * Id of the plan currently checked in the list. It is set from the first plan on load and on
     * each tap, and sent as the order's id; it stays null until plans arrive.
     */
    private Integer id;
    /**
     * Code of the pay method picked in the dialog, compared against "wxpay" and "balance" in
     * getPayData.
     */
    private String payCode = "";
    private List<PayWayBean> payWayBeans = new ArrayList<>();
    /**
     * The Alipay helper is given this handler in getPayData, and a message with what 1001 is read
     * as a result map that PayResult parses.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("购买成功");
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        showToast("支付失败");
                    }
                    break;
                }
            }
        }
    };
    /**
     * Static reference to the live screen, set in initView. onDestroy clears it only when it still
     * points at this instance, so an older screen closing does not wipe a newer one's reference.
     */
    public static VipActivity vipActivity;
@Override
protected void initView() {
    vipActivity=this;
    ButterKnife.bind(this);
    initStatusBar(findViewById(R.id.rl_bar));
    iBaseApi = initApi();
}

@Override
protected void initData() {
    initIconRv();
    UserBean userBean = SharedPreferencesHelp.getInstance(this).getUser();
    // getUser is used without a null check, so this screen expects a stored user.
    Glide.with(this).load(userBean.getAvator()).into(headIv);
    nameTv.setText(userBean.getUser_name());
    getVipList();
}

private void getVipList() {
    addObserver(iBaseApi.vipList(), new NetworkObserver<ApiResult<List<VipBean>>>() {
        @Override
        public void onSuccess(ApiResult<List<VipBean>> listApiResult) {
            setAdapter(listApiResult.getData());
        }
    });
}

/**
 * Checks the first plan and shows its content so a plan is selected before any tap. With an empty
 * list, id keeps its earlier value (null on first load) and the list shows nothing.
 */
private void setAdapter(List<VipBean> data) {
    if (data.size() > 0) {
        data.get(0).setCheck(true);
        id = data.get(0).getId();
        vipDescTv.setText(data.get(0).getContent());
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    recyclerView.setLayoutManager(layoutManager);
    VipRvAdapter vipRvAdapter = new VipRvAdapter(this, R.layout.item_rv_vip, data);
    recyclerView.setAdapter(vipRvAdapter);
    vipRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
            // Clears every check, then sets the tapped one, keeping exactly one plan checked. For
            // example, tapping index 2 of 3 plans leaves only that plan checked and id equal to
            // its id. notifyDataSetChanged redraws all items because two of them changed.
            for (int j = 0; j < data.size(); j++) {
                data.get(j).setCheck(false);
            }
            data.get(i).setCheck(true);
            id = data.get(i).getId();
            vipDescTv.setText(data.get(i).getContent());
            vipRvAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
            return false;
        }
    });

}

private void initIconRv() {
    List<HomeSortBean> list = new ArrayList<>();
    // Builds one grid cell per icon, taking the title at the same index; 8 icons in a 4-column
    // grid give two rows.
    for (int i = 0; i < icons.length; i++) {
        HomeSortBean homeSortBean = new HomeSortBean();
        homeSortBean.setIcon(icons[i]);
        homeSortBean.setTitle(titles[i]);
        list.add(homeSortBean);
    }
    recyclerViewBottom.setLayoutManager(new GridLayoutManager(this, 4));
    HomeSortRvAdapter homeSortRvAdapter = new HomeSortRvAdapter(this, R.layout.item_grid_vip_icon, list);
    recyclerViewBottom.setAdapter(homeSortRvAdapter);
}

@Override
protected int getLayoutId() {
    return R.layout.activity_vip;
}

@OnClick(R.id.tv_use_info)
public void useInfo() {
    Intent intent = new Intent(this, WebActivity.class);
    intent.putExtra("title", "使用详情");
    intent.putExtra("url", Constant.VIP_INFO_URL);
    startActivity(intent);
}

@OnClick(R.id.tv_open_vip)
public void openVip() {
    // The body is a JSON object with the single key id, posted as application/json. The created
    // order's out_trade_no is passed on to the pay step.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("id", id);
    RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
    addObserver(iBaseApi.buyVip(body), new NetworkObserver<ApiResult<CreateOrderData>>() {
        @Override
        public void onSuccess(ApiResult<CreateOrderData> createOrderDataApiResult) {
            getPayWay(createOrderDataApiResult.getData().getOut_trade_no());
        }
    });
}

private void getPayWay(String out_trade_no) {
    addObserver(iBaseApi.getPayWay(), new NetworkObserver<ApiResult<List<PayWayBean>>>() {
        @Override
        public void onSuccess(ApiResult<List<PayWayBean>> listApiResult) {
            // With no pay methods returned, no dialog is shown and the flow stops here.
            if (listApiResult.getData().size() > 0) {
                SelectPaywayDialog selectPaywayDialog = new SelectPaywayDialog(VipActivity.this, listApiResult.getData());
                selectPaywayDialog.show();
                selectPaywayDialog.setOnPayWayListener(new SelectPaywayDialog.OnPayWayListener() {
                    @Override
                    public void select(PayWayBean payWayBean) {
                        // A null selection is ignored, leaving payCode unchanged and requesting
                        // nothing.
                        if (payWayBean != null) {
                            payCode = payWayBean.getCode();
                            getPayData(out_trade_no);
                        }
                    }
                });
            }
        }
    });
}

private void getPayData(String out_trade_no) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("pay_type", payCode);
    jsonObject.addProperty("out_trade_no", out_trade_no);
    RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
    // The same body goes to one of two endpoints: "wxpay" fetches WeChat pay parameters, and any
    // other code fetches generic pay data.
    if (payCode.equals("wxpay")) {
        addObserver(iBaseApi.getWxPayData(body), new NetworkObserver<ApiResult<WxPayData>>() {
            @Override
            public void onSuccess(ApiResult<WxPayData> payDataApiResult) {
                new WxPay(VipActivity.this, payDataApiResult.getData()).pay();
            }
        });
    } else {
        addObserver(iBaseApi.getPayData(body), new NetworkObserver<ApiResult<PayData>>() {
            @Override
            public void onSuccess(ApiResult<PayData> payDataApiResult) {
                // A balance payment is complete once the server replies, so the screen closes at
                // once. Other codes hand the nested data value to Alipay, whose result comes back
                // through mHandler.
                if (payCode.equals("balance")) {
                    showToast("购买成功");
                    finish();
                } else {
                    new Alipay(VipActivity.this, payDataApiResult.getData().getData(), mHandler).pay();
                }

            }
        });
    }
}
/**
 * Success path for WeChat Pay. Unlike Alipay, it does not come through mHandler, so it is public
 * for callers outside this screen.
 */
public void  wxPaySuccess(){
    showToast("购买成功");
        finish();
}

@OnClick(R.id.rl_back)
public void back(){
    finish();
}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen no longer holds the WeChat pay callback.
        if (vipActivity == this) {
            vipActivity = null;
        }
    }
}
