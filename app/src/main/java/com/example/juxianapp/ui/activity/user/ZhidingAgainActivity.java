/*
 * Shows the details of one pinned post and lets the user pin it again. initView binds the views
 * and builds the API client, and initData then reads the post id and requests its details, so the
 * client must exist before initData runs. A successful response fills the header views and hands
 * the log entries to a vertical list. The button forwards the id, plus the city and city id from
 * this screen's own intent, to ZhidingActivity.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.TopInfoData;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.TopLogRvAdapter;

import java.util.List;

//我的置顶
public class ZhidingAgainActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_desc)
    TextView descTv;
    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.tv_com_name)
    TextView comNameTv;
    @BindView(R.id.tv_time)
    TextView timeTv;


    private IBaseApi iBaseApi;
    private int id;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        // getData uses this client, so it must be set here before initData runs, or topInfo would
        // throw a NullPointerException.
        iBaseApi=initApi();
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent; the value goes to topInfo as it is.
        id=getIntent().getIntExtra("id",0);
        getData();
    }
    //置顶详情
    private void getData(){
        // setData runs only when the detail request succeeds.
        addObserver(iBaseApi.topInfo(id), new NetworkObserver<ApiResult<TopInfoData>>() {
            @Override
            public void onSuccess(ApiResult<TopInfoData> result) {
                setData(result.getData());
            }
        });
    }

    private void setData(TopInfoData data){
        // Fills the header from the detail response, then the log list.
        titleTv.setText(data.getTitle());
        descTv.setText(data.getWork_desc());
        // Glide loads the avatar asynchronously into headIv, tied to this activity's lifecycle.
        Glide.with(this).load(data.getAvatar()).
                into(headIv);
        comNameTv.setText(data.getCompany_name());
        timeTv.setText(data.getCreate_time());
        setTopLogRvAdapter(data.getTop_log());

    }
    /**
     * Each call installs a new layout manager and a new adapter over the given list.
     */
    private void setTopLogRvAdapter(List<TopInfoData.TopLogDTO> list){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TopLogRvAdapter(this,R.layout.item_rv_zhiding_msg,list));
    }

    @OnClick(R.id.tv_zhiding_again)
    public void zhidingAgain(){
        Intent intent = new Intent(this, ZhidingActivity.class);
        // The same id is passed on, so the new pin order applies to this post.
        intent.putExtra("id", id);
        intent.putExtra("city", getIntent().getStringExtra("city"));
        // City and city id come from this screen's own intent, not from the detail response. If
        // the caller sent no cityCode, ZhidingActivity gets 0 and asks for a city before paying.
        intent.putExtra("cityCode", getIntent().getIntExtra("cityCode", 0));
        startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhiding_again;
    }
}
