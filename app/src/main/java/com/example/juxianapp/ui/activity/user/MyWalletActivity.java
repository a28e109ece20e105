/*
 * Requests the user profile and the wallet figures when the screen starts, and fills four text
 * views from the wallet response. The balance shown is also kept in the money field, which the
 * withdrawal button forwards to TakeMoneyActivity as an extra; the record button opens
 * WalletRecordActivity with no extras.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.UserBean;
import com.example.juxianapp.network.bean.WalletData;
import com.example.juxianapp.ui.BaseActivity;

/**
 * Shows wallet figures and opens the record and withdrawal screens.
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_income_yesterday)
    TextView yesterdayIncomeTv;
    @BindView(R.id.tv_income)
    TextView incomeTv;
    @BindView(R.id.tv_take_money_num)
    TextView takeMoneyNumTv;


    /**
     * Set in initView from initApi and used by both requests in initData, so initView must run
     * before initData.
     */
    private IBaseApi iBaseApi;
    /**
     * Holds the balance last loaded by getWalletData. Until that request succeeds, takeMoney
     * passes this initial value.
     */
    private String money = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        // 初始化网络请求api
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // Each request has its own callback, and neither callback reads the other's result, so the
        // order in which they finish does not matter.
        getUserInfo();
        getWalletData();
    }
    // 获取我的钱包数据
    private void getWalletData() {
        // Only onSuccess is overridden here; the wallet views and money change only when it runs.
        addObserver(iBaseApi.myWallet(), new NetworkObserver<ApiResult<WalletData>>() {
            @Override
            public void onSuccess(ApiResult<WalletData> result) {
                initWallet(result.getData());
            }
        });
    }

    private void initWallet(WalletData walletData) {
        // Stored as well as shown, so takeMoney forwards the same figure the user sees.
        money = walletData.getMoney();
        // All four figures are passed to setText as the response returns them, with no formatting
        // here.
        moneyTv.setText(money);
        yesterdayIncomeTv.setText(walletData.getIncome_yesterday());
        incomeTv.setText(walletData.getIncome());
        takeMoneyNumTv.setText(walletData.getBalance_withdraw());
    }

    private void getUserInfo() {
        addObserver(iBaseApi.userInfo(), new NetworkObserver<ApiResult<UserBean>>() {
            @Override
            public void onSuccess(ApiResult<UserBean> result) {
                initUser(result.getData());
            }
        });
    }

    private void initUser(UserBean bean) {
    }

    @OnClick(R.id.tv_record)
    public void record() {
        startActivity(new Intent(this, WalletRecordActivity.class));
    }

    @OnClick(R.id.tv_take_money)
    public void takeMoney() {
        Intent intent=new Intent(this,TakeMoneyActivity.class);
        // The extra key "money" must match the key TakeMoneyActivity reads.
        intent.putExtra("money",money);
        startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
