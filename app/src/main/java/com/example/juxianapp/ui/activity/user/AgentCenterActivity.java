/*
 * Agent dashboard: after binding views it starts two independent requests, one for the agent's
 * profile (avatar and name) and one for order and money totals. Each success callback fills its
 * own set of views. Because the two sets don't overlap, the responses may arrive in either order.
 */
package com.example.juxianapp.ui.activity.user;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.AgentCenterData;
import com.example.juxianapp.network.bean.AgentData;
import com.example.juxianapp.ui.BaseActivity;

public class AgentCenterActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView headIv;

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.tv_order_money)
    TextView orderMoneyTv;

    @BindView(R.id.tv_order_num)
    TextView orderNumTv;

    @BindView(R.id.tv_money)
    TextView moneyTv;

    @BindView(R.id.tv_order_today)
    TextView orderTodayTv;

    @BindView(R.id.tv_order_yesterday)
    TextView orderYesterdayTv;

    @BindView(R.id.tv_money_yesterday)
    TextView moneyYesterdayTv;

    /**
     * Assigned in initView; both requests depend on it being set first.
     */
    private IBaseApi iBaseApi;

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {

        // Both calls only enqueue requests; neither waits for the other.
        getDetails();
        getData();
    }

    private void getData(){

        addObserver(iBaseApi.agentCenterData(), new NetworkObserver<ApiResult<AgentCenterData>>() {
            @Override
            public void onSuccess(ApiResult<AgentCenterData> result) {

                // The payload goes straight to setData, which assumes it is non-null.
                setData(result.getData());
            }
        });
    }

    private void setData(AgentCenterData data){

        // Each text view takes the matching server value as is, with no formatting.
        orderMoneyTv.setText(data.getTotal_money());
        orderNumTv.setText(data.getOrder_num());
        orderTodayTv.setText(data.getToday_order_num());
        orderYesterdayTv.setText(data.getYesterday_order_num());
        moneyYesterdayTv.setText(data.getYesterday_order_money());
    }

    private void getDetails(){

        addObserver(iBaseApi.agentDetails(), new NetworkObserver<ApiResult<AgentData>>() {
            @Override
            public void onSuccess(ApiResult<AgentData> result) {

                initDetails(result.getData());
            }
        });
    }

    private void initDetails(AgentData data){

        // Glide loads the avatar URL asynchronously into headIv, tied to this activity's
        // lifecycle.
        Glide.with(this).load(data.getAvator()).into(headIv);
        nameTv.setText(data.getUser_name());
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_center;
    }
}
