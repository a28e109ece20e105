/*
 * Shows one job posting and lets the user collect it, apply for it or chat with its poster.
 * initData reads the job id from the intent, and getDetails sends it with the coordinates held in
 * Constant. A successful reply goes to setDetails, which fills the text views, the tag, photo and
 * recommendation lists, and centres the map. setDetails also stores user_name, member_id and
 * is_collect, which chat and collectOrNo read later, so chat does nothing until the details have
 * arrived.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.network.bean.WorkDetails;
import com.example.juxianapp.ui.BaseMapActivity;
import com.example.juxianapp.ui.adapter.ImageRvAdapter;
import com.example.juxianapp.ui.adapter.TagRvAdapter;
import com.example.juxianapp.ui.adapter.WorkRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Inherits the layout hook, the initView/initData steps, initApi, addObserver, NetworkObserver,
 * initBar and showToast used below.
 */
public class WorkDetailsActivity extends BaseMapActivity {
    @BindView(R.id.recycler_view_tag)
    RecyclerView recyclerViewTag;
    @BindView(R.id.recycler_view_photo)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //标题
    @BindView(R.id.tv_title)
    TextView titleTv;
    //价格
    @BindView(R.id.tv_price)
    TextView priceTv;
    //性别要求
    @BindView(R.id.tv_sex)
    TextView sexTv;
    //工作经验
    @BindView(R.id.tv_work_experience)
    TextView workExperienceTv;
    //学历
    @BindView(R.id.tv_education)
    TextView educationTv;
    //用工人数
    @BindView(R.id.tv_num)
    TextView numTv;
    //工作要求
    @BindView(R.id.tv_desc)
    TextView descTv;

    /**
     * Its selected state shows is_collect: selected for 1, unselected otherwise.
     */
    @BindView(R.id.iv_collect)
    ImageView collectIv;

    //详细地址
    @BindView(R.id.tv_address)
    TextView addressTv;
    //距离
    @BindView(R.id.tv_distance)
    TextView distanceTv;

    @BindView(R.id.tv_tips)
    TextView tipsTv;


    /**
     * Job id from the launching intent, 0 when the extra is missing; it is sent as "id" to
     * workDetails and collectWork and as "recruit_id" to applyWork.
     */
    private int id;

    private String user_name;
    /**
     * Boxed so that null can mean the details have not loaded yet, which chat() checks before
     * routing.
     */
    private Integer member_id;
    /**
     * 1 means collected, any other value means not collected; after each successful collectWork
     * call it is flipped here without refetching.
     */
    private int is_collect;

    private MapView mMapView = null;
    private AMap aMap = null;
    private IBaseApi iBaseApi;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);
        // The map is taken from the map view once, and its zoom buttons are then hidden.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id",0);
        getDetails();

        // The tips view is revealed only when the shared tips text is non-empty; otherwise it
        // keeps the visibility set in the layout.
        if (!Constant.recruit_tips.isEmpty()){
            tipsTv.setVisibility(View.VISIBLE);
            tipsTv.setText(Constant.recruit_tips);
        }

    }

    @OnClick({R.id.iv_collect})
    public void onClick(){
        collectOrNo();
    }

    @OnClick({R.id.tv_chat})
    public void chat(){
        // The member is known once the details have loaded.
        if (member_id == null) return;
        //单聊
        Bundle bundle = new Bundle();
        bundle.putString("name",user_name);
        bundle.putInt("id",member_id);
        // The member id is the conversation target, passed as a string, and is also put in the
        // bundle next to the display name.
        RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE,member_id+"",bundle);
    }


    private void getDetails() {
        // Only a success reply is handled here; failures fall through to NetworkObserver's own
        // handling, and the screen keeps its empty fields.
        addObserver(iBaseApi.workDetails(id, Constant.latitude,Constant.longitude), new NetworkObserver<ApiResult<WorkDetails>>() {
            @Override
            public void onSuccess(ApiResult<WorkDetails> result) {
                setDetails(result.getData());
            }
        });
    }

    private void setDetails(WorkDetails data) {
        user_name = data.getUser_name();
        member_id = data.getMember_id();
        is_collect = data.getIs_collect();
        if (is_collect==1)
            collectIv.setSelected(true);
        else
            collectIv.setSelected(false);
        titleTv.setText(data.getTitle());
        // The salary is shown per hour, e.g. a salary of 25 becomes "25元/小时".
        priceTv.setText(data.getSalary()+"元/小时");
        setTagRv(data.getLabel());
        sexTv.setText(data.getSex());
        workExperienceTv.setText(data.getWork_experience());
        educationTv.setText(data.getEducation());
        numTv.setText("用工人数："+data.getPeople_num());
        descTv.setText("任职要求："+data.getWork_desc());
        addressTv.setText(data.getFull_address());
        // The server's distance gets "km" appended, e.g. 3.2 becomes "3.2km".
        distanceTv.setText(data.getDistance()+"km");
        if (aMap != null) {
            // Latitude and longitude arrive as strings and are parsed here; the camera pans to
            // that point and then zooms to level 17.
            LatLng latLng = new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
        // Each load builds new adapters for the recommendation and photo lists from the reply's
        // lists.
        setRecommend(data.getRecommend());
        setPhotoRv(data.getImage_url());
    }

    /**
     * The same request both collects and uncollects; the body is {"id": id}. On success the local
     * state flips, e.g. is_collect 1 becomes 0 and the icon is unselected, so the icon changes
     * only after the server accepts the call.
     */
    private void collectOrNo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        String json = new Gson().toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        addObserver(iBaseApi.collectWork(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                if (is_collect==1){
                    is_collect=0;
                    collectIv.setSelected(false);
                }else {
                    is_collect=1;
                    collectIv.setSelected(true);
                }
            }
        });
    }

    /**
     * The click handler reads the same list the adapter shows, so a position maps straight to its
     * job.
     */
    private void setRecommend(List<WorkBean> recommend) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        WorkRvAdapter workRvAdapter = new WorkRvAdapter(this, R.layout.item_rv_work, recommend);
        recyclerView.setAdapter(workRvAdapter);
        workRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(WorkDetailsActivity.this, WorkDetailsActivity.class);
                intent.putExtra("id", recommend.get(position).getId());
                startActivity(intent);
                // Opening the chosen job starts a new details screen and closes this one, so
                // moving through recommendations does not stack screens.
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void setPhotoRv(List<String> image_url) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The photos scroll in one horizontal row.
        recyclerViewPhoto.setLayoutManager(manager);
        ImageRvAdapter imageRvAdapter = new ImageRvAdapter(this, R.layout.item_rv_work_photo, image_url);
        recyclerViewPhoto.setAdapter(imageRvAdapter);
    }

    private void setTagRv(List<String> label) {
        // The tags are laid out by FlowLayoutManager, which places them in flowing rows.
        FlowLayoutManager manager = new FlowLayoutManager();
        recyclerViewTag.setLayoutManager(manager);
        TagRvAdapter tagRvAdapter = new TagRvAdapter(this, R.layout.item_rv_work_tag, label);
        recyclerViewTag.setAdapter(tagRvAdapter);
    }

    @OnClick({R.id.tv_apply})
    public void apply(){
        JsonObject jsonObject = new JsonObject();
        // The body is {"recruit_id": id}; success only shows a toast and changes no state, so each
        // tap sends another request.
        jsonObject.addProperty("recruit_id", id);
        String json = new Gson().toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        addObserver(iBaseApi.applyWork(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("申请成功");
            }
        });
    }

    @OnClick({R.id.rl_back})
    public void back(){
        finish();
    }
}
