/*
 * Menu screen that sends the user to one of three application flows or closes itself. Two taps
 * open their screens directly. The business job-seeking tap first fetches the member's details
 * over the network, then forwards them to the next screen. That request needs both the API handle
 * set in initView and the member id read in initData.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.ShangwuDetailsData;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.apply.ApplyWorkActivity;
import com.example.juxianapp.ui.activity.apply.BusinessQiuzhiActivity;
import com.example.juxianapp.ui.activity.apply.QiuZhiTypeActivity;
import com.example.juxianapp.utils.SharedPreferencesHelp;

public class ApplyActivity extends BaseActivity {
    /**
     * Points at the most recently initialised instance; it is assigned in initData.
     */
    public static ApplyActivity applyActivity;
    private int member_id;
    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        iBaseApi = initApi();

    }

    @Override
    protected void initData() {
        applyActivity = this;
        // Read from the stored user; shangwuDetails sends this id with its request.
        member_id = SharedPreferencesHelp.getInstance(this).getUser().getMember_id();
    }

    @OnClick(R.id.ll_apply_work)
    public void applyWork() {
        Intent intent = new Intent(this, ApplyWorkActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.ll_qiuzhi)
    public void qiuzhi() {
        Intent intent = new Intent(this, QiuZhiTypeActivity.class);
        startActivity(intent);

    }

    //商务求职
    @OnClick(R.id.ll_business_qiuzhi)
    public void businessQiuzhi() {
        shangwuDetails();
    }

    /**
     * Requests the details for member_id and opens BusinessQiuzhiActivity only on success, passing
     * the result's data under the extra key "data". The receiving screen must read that same key.
     */
    private void shangwuDetails() {
        addObserver(
                iBaseApi.shangwuDetails(member_id),
                new BaseActivity.NetworkObserver<ApiResult<ShangwuDetailsData>>() {

                    @Override
                    public void onSuccess(ApiResult<ShangwuDetailsData> shangwuDetailsDataApiResult) {
                        Intent businessQiuzhiIntent = new Intent(ApplyActivity.this, BusinessQiuzhiActivity.class);
                        businessQiuzhiIntent.putExtra("data", shangwuDetailsDataApiResult.getData());
                        startActivity(businessQiuzhiIntent);
                    }
                });
    }


    @OnClick(R.id.iv_close)
    public void back() {
        finish();
    }

}
