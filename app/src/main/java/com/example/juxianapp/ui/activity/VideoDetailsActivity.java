/*
 * Loads one video's details using the id extra and shows its cover, title and participant count.
 * It also keeps the URL, reward flag and video id for playback. initData fetches the details, and
 * setDetails stores the values that play later sends to VideoActivity under the keys that activity
 * reads.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.HomeVideoData;
import com.example.juxianapp.ui.BaseActivity;

public class VideoDetailsActivity extends BaseActivity {
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_num)
    TextView numTv;
    private int id;
    private IBaseApi iBaseApi;
    /**
     * Starts empty so play does nothing until the details have loaded.
     */
    private String video_url = "";
    private int is_reward;
    private int video_id;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which is still sent to videoDetails.
        id = getIntent().getIntExtra("id", 0);
        getDetails();
    }

    private void getDetails() {
        addObserver(iBaseApi.videoDetails(id), new NetworkObserver<ApiResult<HomeVideoData>>() {
            @Override
            public void onSuccess(ApiResult<HomeVideoData> apiResult) {
                setDetails(apiResult.getData());
            }
        });
    }

    private void setDetails(HomeVideoData data) {
        Glide.with(this).load(data.getCover_img()).into(imageView);
        titleTv.setText(data.getTitle());
        // Appends the suffix to the count, so 120 is shown as 120 followed by the suffix.
        numTv.setText(data.getStudy_num() + "人参与");
        video_url = data.getVideo_url();
        is_reward = data.getIs_reward();
        video_id = data.getId();
    }

    /**
     * The play area and the confirm button both lead here, so either one opens the same video.
     */
    @OnClick({R.id.ll_play, R.id.tv_confirm})
    public void play() {
        if (!video_url.isEmpty()) {
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra("url", video_url);
            intent.putExtra("video_id", video_id);
            intent.putExtra("is_reward", is_reward);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_details;
    }
}
