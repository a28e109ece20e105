/*
 * Reads a service id from the intent and starts two requests together: details, which shows the
 * loading dialog, and comments, which loads quietly. setDetails fills the header, tag lists and
 * photo strip, and saves user_name, member_id, is_collect and the media URLs for later taps.
 * ButterKnife.bind in initView must run before anything else, because it sets the view fields and
 * hooks up the @OnClick methods. Collect and report send small JSON bodies built with Gson, and
 * both refer to the profile by the same id.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.juxianapp.network.bean.PeopleCommentBean;
import com.example.juxianapp.network.bean.PeopleDetails;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.PeopleCommentRvAdapter;
import com.example.juxianapp.ui.adapter.PeopleVideoPhotoRvAdapter;
import com.example.juxianapp.ui.adapter.TagRvAdapter;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.example.juxianapp.weight.TipsDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 人才详情: one service profile loaded by the "id" extra (the member_service id), with its photos
 * or video, a comment preview, and collect, report, share, chat and booking.
 */
public class HomeDetailsActivity extends BaseActivity {
    @BindView(R.id.recycler_view_tag)
    RecyclerView recyclerViewTag;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_desc)
    TextView descTv;
    @BindView(R.id.tv_distance)
    TextView distanceTv;
    @BindView(R.id.tv_age)
    TextView ageTv;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.tv_intro)
    TextView introTv;
    @BindView(R.id.tv_work_year)
    TextView workYearTv;
    @BindView(R.id.tv_service_time)
    TextView serviceTimeTv;
    //次要擅长
    @BindView(R.id.recycler_view_ciyao)
    RecyclerView recyclerViewCiyao;
    @BindView(R.id.recycler_view_video_photo)
    RecyclerView recyclerViewVideoPhoto;
    @BindView(R.id.tv_video)
    TextView videoTv;
    @BindView(R.id.tv_photo)
    TextView photoTv;
    @BindView(R.id.tv_comment_num)
    TextView commentNumTv;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.iv_collect)
    ImageView collectIv;
    @BindView(R.id.ll_online)
    LinearLayout onlineLl;
    @BindView(R.id.ll_auth)
    LinearLayout authLl;

    /**
     * Defaults to 0 when the extra is missing. The value is sent as is to every request and passed
     * on to the comment and order screens.
     */
    private int id;
    /**
     * user_name and member_id are set only when the details arrive. Until then, chat and report
     * use null and 0.
     */
    private String user_name;
    private int member_id;
    /**
     * 1 means collected, and any other value shows the icon unselected. A successful collect
     * request flips the value locally instead of re-reading it.
     */
    private int is_collect;
    /**
     * setDetails replaces this list with the server's. Until then it is empty, so the photo strip
     * shows nothing.
     */
    private List<String> image_url = new ArrayList<>();
    /**
     * An empty string means there is no video, and the video tab then shows an empty strip.
     */
    private String video_url = "";
    /**
     * The comment adapter holds this same list object, so getComment fills it in place instead of
     * swapping it.
     */
    private List<PeopleCommentBean> commentBeans = new ArrayList<>();
    private PeopleCommentRvAdapter commentAdapter;

    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_details;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        // The API is created here, before initData runs, because both requests there use it.
        iBaseApi = initApi();
        recyclerViewTag.setLayoutManager(new FlowLayoutManager());
        recyclerViewCiyao.setLayoutManager(new FlowLayoutManager());
        recyclerViewVideoPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new PeopleCommentRvAdapter(this, R.layout.item_rv_people_comment, commentBeans);
        recyclerViewComment.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        // The two requests run at the same time, so either may answer first.
        getDetails();
        getComment();
    }

    private void getDetails() {
        addObserver(iBaseApi.getPeopleDetails(id), new NetworkObserver<ApiResult<PeopleDetails>>() {
            @Override
            public void onSuccess(ApiResult<PeopleDetails> result) {
                setDetails(result.getData());
            }
        });
    }

    private void getComment() {
        // Passing false keeps this request away from the loading dialog, so only getDetails shows
        // and hides it.
        addObserver(iBaseApi.commentList(id, 1), new NetworkObserver<ApiResult<List<PeopleCommentBean>>>(false) {
            @Override
            public void onSuccess(ApiResult<List<PeopleCommentBean>> result) {
                // Clear-then-add keeps the adapter's list reference valid, and
                // notifyDataSetChanged redraws every row.
                commentBeans.clear();
                commentBeans.addAll(result.getData());
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setDetails(PeopleDetails data) {
        user_name = data.getUser_name();
        member_id = data.getMember_id();
        is_collect = data.getIs_collect();
        // The icon's selected state mirrors is_collect == 1.
        collectIv.setSelected(is_collect == 1);
        image_url = data.getImage_url();
        video_url = data.getVideo_url();
        // The first photo becomes the header image. With no photos, the header keeps whatever the
        // layout set.
        if (image_url.size() > 0) {
            Glide.with(this).load(image_url.get(0)).into(imageView);
        }
        nameTv.setText(data.getUser_name());
        onlineLl.setVisibility(data.getIs_online() == 1 ? View.VISIBLE : View.GONE);
        authLl.setVisibility(data.getIs_auth() == 1 ? View.VISIBLE : View.GONE);
        // Example: a price of 50 shows as "￥50/小时".
        priceTv.setText("￥" + data.getPrice() + "/小时");
        descTv.setText(data.getAddress() + " | " + data.getEducation() + " | " + data.getHeight() + "cm");
        // Only the values 1 and 2 set a label. Any other value leaves the layout's text unchanged.
        if (data.getSex() == 1) {
            sexTv.setText("男");
        } else if (data.getSex() == 2) {
            sexTv.setText("女");
        }
        ageTv.setText(data.getAge() + "岁");
        workYearTv.setText("参加工作：" + data.getWork_year());
        // Only a distance of exactly zero hides the field. Otherwise the double is printed with
        // "km", for example 1.5 becomes "1.5km".
        if (data.getDistance() == 0.00) {
            distanceTv.setVisibility(View.GONE);
        } else {
            distanceTv.setText(data.getDistance() + "km");
        }
        serviceTimeTv.setText("服务时间：" + data.getWeek_text() + " " + data.getService_time());
        introTv.setText("个人介绍：" + data.getDesc());
        commentNumTv.setText("用户评价（" + data.getComment_num() + "）");
        // adept_name is split on commas, so "A,B" gives two tags. Arrays.asList is fixed-size, so
        // it is copied into an ArrayList the adapter can change.
        recyclerViewTag.setAdapter(new TagRvAdapter(this, R.layout.item_rv_home_tag,
                new ArrayList<>(Arrays.asList(data.getAdept_name().split(",")))));
        recyclerViewCiyao.setAdapter(new TagRvAdapter(this, R.layout.item_rv_work_tag, data.getLabel()));
        // The photo tab is selected each time the details load.
        setVideoPhoto(false);
    }

    /** Shows the photos, or the video, in the strip; the adapter opens ImageActivity or VideoActivity. */
    private void setVideoPhoto(boolean isVideo) {
        // The two tab labels always have opposite selected states, which marks the active one.
        videoTv.setSelected(isVideo);
        photoTv.setSelected(!isVideo);
        ArrayList<String> list = new ArrayList<>();
        // Photo mode lists every image URL. Video mode lists the one video URL, or nothing when it
        // is empty. A new list and adapter are made on every switch.
        if (!isVideo) {
            list.addAll(image_url);
        } else if (!video_url.isEmpty()) {
            list.add(video_url);
        }
        recyclerViewVideoPhoto.setAdapter(new PeopleVideoPhotoRvAdapter(this, R.layout.item_rv_people_video_photo, list, isVideo));
    }

    @OnClick({R.id.tv_video, R.id.tv_photo, R.id.iv_collect, R.id.iv_share, R.id.iv_report, R.id.tv_all_comment, R.id.tv_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                setVideoPhoto(true);
                break;
            case R.id.tv_photo:
                setVideoPhoto(false);
                break;
            case R.id.iv_collect:
                collectOrNo();
                break;
            case R.id.iv_share:
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case R.id.iv_report:
                // The report is sent only when the user confirms in the dialog.
                TipsDialog tipsDialog = new TipsDialog(this, "确定举报该用户吗？", "举报");
                tipsDialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
                    @Override
                    public void confirm() {
                        report();
                    }
                });
                tipsDialog.show();
                break;
            case R.id.tv_all_comment:
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_chat:
                //单聊
                Bundle bundle = new Bundle();
                // The chat is keyed by member_id as a string, not by the service id. The bundle
                // carries the name and member id on to the chat screen.
                bundle.putString("name", user_name);
                bundle.putInt("id", member_id);
                RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, member_id + "", bundle);
                break;
        }
    }

    private void collectOrNo() {
        // Example body: {"id":12}. The same request is sent whether the profile is being collected
        // or uncollected.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        String json = new Gson().toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        addObserver(iBaseApi.collectPeople(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                // Example: is_collect 0 becomes 1 and the icon turns selected. On a failed request
                // neither changes.
                is_collect = is_collect == 1 ? 0 : 1;
                collectIv.setSelected(is_collect == 1);
            }
        });
    }

    private void report() {
        JsonObject jsonObject = new JsonObject();
        // The report goes to the suggest endpoint with the service id and the reported user's name
        // in the content.
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("content", "举报人才：" + user_name);
        String json = new Gson().toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        addObserver(iBaseApi.suggest(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("举报成功");
            }
        });
    }

    @OnClick(R.id.tv_create_order)
    public void createOrder() {
        Intent intent = new Intent(this, CreateOrderActivity.class);
        // Booking passes the service id on, not member_id.
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
