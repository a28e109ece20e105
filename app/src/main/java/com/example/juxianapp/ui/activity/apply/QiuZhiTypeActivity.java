/*
 * Lets the user choose between two job-seeking forms and opens the chosen one preloaded with
 * server data. initData reads the member id of the stored user. The business option requests the
 * shangwu details for that id and opens BusinessQiuzhiActivity. The other option requests the
 * qiuzhi details without an id and opens ApplyQiuzhiActivity. Each form starts only from its
 * request's success callback, with the payload passed as the "data" extra.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.QiuzhiDetailsData;
import com.example.juxianapp.network.bean.ShangwuDetailsData;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.utils.SharedPreferencesHelp;

public class QiuZhiTypeActivity extends BaseActivity {
    private IBaseApi iBaseApi;
    /**
     * Holds the default 0 until initData has stored the user's id.
     */
    private int member_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiuzhi_type;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // If getUser returns null, this line throws a NullPointerException.
        member_id = SharedPreferencesHelp.getInstance(this).getUser().getMember_id();
    }

    @OnClick(R.id.ll_business_qiuzhi)
    public void businessQiuzhi() {
        shangwuDetails();
    }

    private void shangwuDetails() {
        addObserver(iBaseApi.shangwuDetails(member_id), new NetworkObserver<ApiResult<ShangwuDetailsData>>() {
            @Override
            public void onSuccess(ApiResult<ShangwuDetailsData> data) {
                // The qualified this refers to the activity, because a plain this here would be
                // the observer.
                Intent intent = new Intent(QiuZhiTypeActivity.this, BusinessQiuzhiActivity.class);
                intent.putExtra("data", data.getData());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.ll_qiuzhi)
    public void qiuzhi() {
        qiuzhiDetails();
    }

    private void qiuzhiDetails() {
        addObserver(iBaseApi.qiuzhiDetails(), new NetworkObserver<ApiResult<QiuzhiDetailsData>>() {
            @Override
            public void onSuccess(ApiResult<QiuzhiDetailsData> data) {
                // Same flow as the business option, but this request carries no member id.
                Intent intent = new Intent(QiuZhiTypeActivity.this, ApplyQiuzhiActivity.class);
                intent.putExtra("data", data.getData());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
