/*
 * Plays a video passed in by intent and may offer a reward dialog after a count of seconds on
 * screen. The count runs only when the video has not already paid out and Constant.video_reward is
 * positive. A Timer thread posts message 1001 once a second to handler, which counts on the main
 * thread; at the target count it cancels the timer and shows the dialog. Confirming the dialog
 * calls the reward API with video_id, and onDestroy stops the timer and drops queued ticks.
 */
package com.example.juxianapp.ui.activity;

import android.os.Handler;
import android.os.Message;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.weight.HongbaoDialog;

import java.util.Timer;
import java.util.TimerTask;

public class VideoActivity extends BaseActivity {
    @BindView(R.id.jzVideo)
    JzvdStd jzvdStd;
    private IBaseApi iBaseApi;
    private int video_id;
    private Timer timer;
    /**
     * Ticks received so far; it starts at 0 and only handler increments it.
     */
    int timerSecond;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        int is_reward = getIntent().getIntExtra("is_reward", 0);
        video_id = getIntent().getIntExtra("video_id", 0);
        jzvdStd.setUp(url, "");
        // Glide's frame takes microseconds, so the poster is the center-cropped video frame at 4
        // seconds.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                .frame(4000000L)
                .centerCrop())
                .load(url)
                .into(jzvdStd.posterImageView);
        jzvdStd.startVideo();
        // is_reward defaults to 0 when the extra is missing, and 0 counts as not yet rewarded.
        if (is_reward == 0 && Constant.video_reward > 0) {
            startTimer();
        }
    }

    private void startTimer() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1001;
                handler.sendMessage(message);
            }
        };
        // The first run has no delay, so with video_reward 3 the ticks at 0, 1 and 2 seconds bring
        // the count to 3 and the dialog appears about 2 seconds in.
        timer.schedule(timerTask, 0, 1000);
    }

    // counts the seconds since the timer started and offers the reward once
    // Constant.video_reward is reached
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                timerSecond++;
                // Equality rather than >= keeps the dialog to a single showing, even if a tick
                // already queued arrives after cancel.
                if (timerSecond == Constant.video_reward) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    showHongbaoDialog();
                }
            }
        }
    };

    private void showHongbaoDialog() {
        HongbaoDialog hongbaoDialog = new HongbaoDialog(this);
        hongbaoDialog.show();
        hongbaoDialog.setOnTipsListener(new HongbaoDialog.OnTipsListener() {
            @Override
            public void confirm() {
                addObserver(iBaseApi.reward(video_id), new NetworkObserver() {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        showToast("领取成功");
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the press, for example by leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases playback when the screen leaves the foreground, while the reward
        // timer keeps running.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The count stops with the screen, so no reward is offered on a closed one.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(1001);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }
}
