/*
 * Shows a paged work list with an ad banner on top, plus sort tabs, a city picker and a type
 * filter that each restart the list at page 1. Every list load goes through getList, which reads
 * the fragment's page, orderby and work_type fields together with the shared Constant location and
 * area values, so each trigger sets those fields before calling it. Pull-to-refresh resets page to
 * 1 and load-more increments it, and getList then either replaces or appends to workBeans. City
 * and filter choices come back through onActivityResult under request codes 10010 and 10011, and a
 * city change is also reported to the OnWorkItemListener.
 */
package com.example.juxianapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.AdData;
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.ui.BaseFragment;
import com.example.juxianapp.ui.activity.CityActivity;
import com.example.juxianapp.ui.activity.SearchActivity;
import com.example.juxianapp.ui.activity.WorkDetailsActivity;
import com.example.juxianapp.ui.activity.apply.ScanActivity;
import com.example.juxianapp.ui.adapter.WorkRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener; both are registered in initView.
 */
public class WorkFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_near)
    TextView nearTv;

    @BindView(R.id.tv_new)
    TextView newTv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private WorkRvAdapter adapter;

    /**
     * 1-based page number of the latest list request, reset to 1 by every reload trigger and
     * raised by onLoadMore.
     */
    private int page = 1;

    /**
     * Sort mode sent to getWorkList: 1 for the tv_near tab, which is the starting state, and 2 for
     * tv_new.
     */
    private int orderby = 1;

    /**
     * Type filter taken from the 10011 result; 0 means no filter and restores the default label on
     * scanTv.
     */
    private int work_type = 0;

    /**
     * Only assigned here, so every request sends an empty keyword.
     */
    private String keyword = "";

    private String city = "";

    /**
     * Backing list for the adapter and for the item click lookup; page 1 replies replace its
     * contents and later pages append to it.
     */
    private List<WorkBean> workBeans = new ArrayList<>();

    @BindView(R.id.tv_location)
    TextView locationTv;

    @BindView(R.id.tv_scan)
    TextView scanTv;

    /**
     * Receives notifyPeople after a city is picked; set through setOnWorkItemListener.
     */
    private OnWorkItemListener mListener;

    public interface OnWorkItemListener {
        void notifyPeople();
    };

    private IBaseApi iBaseApi;

    /**
     * Returns a fragment with an empty argument bundle.
     */
    public static WorkFragment newInstance() {
        Bundle args = new Bundle();
        WorkFragment fragment = new WorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Views must be bound here before initData touches recyclerView and locationTv.
        ButterKnife.bind(this, view);
        initStatusBar(view.findViewById(R.id.barLayout));
        iBaseApi = initApi();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkRvAdapter(getContext(), R.layout.item_rv_work, workBeans);
        recyclerView.setAdapter(adapter);
        // Opens WorkDetailsActivity with the id of the tapped item, found by adapter position in
        // workBeans.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), WorkDetailsActivity.class);
                intent.putExtra("id", workBeans.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        // The location label starts from the shared Constant.area_name.
        locationTv.setText(Constant.area_name);

        getAd();
        getList();
    }

    /**
     * Both tabs share this handler: the tapped tab gets the blue highlight, the other reverts to
     * the plain tag look, and the list reloads from page 1 with the new orderby.
     */
    @OnClick({R.id.tv_near, R.id.tv_new})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_near:
                nearTv.setTextColor(getResources().getColor(R.color.blue));
                nearTv.setBackgroundResource(R.drawable.shape_bg_video_tab);
                newTv.setTextColor(getResources().getColor(R.color.black_6));
                newTv.setBackgroundResource(R.drawable.shape_bg_tag);

                orderby = 1;
                page = 1;
                getList();
                break;

            case R.id.tv_new:
                nearTv.setTextColor(getResources().getColor(R.color.black_6));
                nearTv.setBackgroundResource(R.drawable.shape_bg_tag);
                newTv.setTextColor(getResources().getColor(R.color.blue));
                newTv.setBackgroundResource(R.drawable.shape_bg_video_tab);

                orderby = 2;
                page = 1;
                getList();
                break;
        }
    }

    /**
     * Re-reads Constant.area_name for the label and reloads page 1 with the current Constant
     * values.
     */
    public void notifyLocation(){
        locationTv.setText(Constant.area_name);
        page = 1;
        getList();
    }

    private void getAd(){
        // Asks for the ads under the APP_INDEX_TOP key and hands the reply's adv_list to
        // initBanner.
        addObserver(iBaseApi.getAd("APP_INDEX_TOP"), new NetworkObserver<ApiResult<AdData>>() {
            @Override
            public void onSuccess(ApiResult<AdData> adDataApiResult) {

                initBanner(adDataApiResult.getData().getAdv_list());
            }
        });
    }

    private void getList(){
        // The area filter is Constant.selectAreaCode. The city field is not read here.
        int requested = page;
        // requested keeps the page this call asked for, so each reply can be compared with page as
        // it stands when the reply arrives.
        addObserver(iBaseApi.getWorkList(Constant.latitude, Constant.longitude, orderby, keyword, Constant.selectAreaCode, work_type, page), new NetworkObserver<ApiResult<List<WorkBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: page is 3 and that load fails while still current, so page drops
                    // back to 2 and the next onLoadMore asks for 3 again. A failed page 1 leaves
                    // page unchanged.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<WorkBean>> listApiResult) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    // Example: load-more asked for page 3, then a refresh set page to 1; the page
                    // 3 reply arrives with 3 > 1 and is ignored.
                    return;
                }

                if (requested == 1){
                    // A page 1 reply replaces the list, which covers refresh, tab, city and filter
                    // reloads.
                    workBeans.clear();
                }

                workBeans.addAll(listApiResult.getData());
                // Redraws the whole list after either a replacement or an append.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initBanner(List<AdData.AdvListDTO> adData){
        List<String> imgUrls = new ArrayList<>();

        // Collects each ad's image URL in list order for the banner.
        for (int i=0; i<adData.size(); i++){
            imgUrls.add(adData.get(i).getAdv_image());
        }

        // The banner follows this fragment's lifecycle and shows a circle indicator.
        banner.setAdapter(new BannerImageAdapter<String>(imgUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Loads each URL with Glide and rounds its corners with a radius of 30 pixels.
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @OnClick(R.id.rl_search)
    public void search(){
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.tv_location)
    public void location(){
        Intent intent = new Intent(getContext(), CityActivity.class);
        intent.putExtra("requestCode",10010);
        // The request code is also sent as an extra; the result comes back to onActivityResult
        // under 10010.
        startActivityForResult(intent, 10010);
    }

    @OnClick(R.id.tv_scan)
    public void scan(){
        // The filter choice comes back to onActivityResult under 10011.
        startActivityForResult(new Intent(getContext(), ScanActivity.class), 10011);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing.
        if (data == null){
            return;
        }

        if (requestCode == 10010){
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String area = data.getStringExtra("area");

            int cityCode = data.getIntExtra("cityCode", 0);
            int areaCode = data.getIntExtra("areaCode", 0);
            // With no area chosen, the city name and cityCode stand for the selection; otherwise
            // the area name and areaCode do. The same code goes into both Constant.areaCode and
            // Constant.selectAreaCode, and getList sends the latter. Example: a city-only pick
            // with cityCode 5 sets both to "5".
            if (area.isEmpty()){
                locationTv.setText(city);
                Constant.area_name = city;
                Constant.areaCode = cityCode + "";
                Constant.selectAreaCode = cityCode + "";
            } else {
                locationTv.setText(area);
                Constant.area_name = area;
                Constant.areaCode = areaCode + "";
                Constant.selectAreaCode = areaCode + "";
            }
            page = 1;
            getList();

            // Tells the listener that the location changed, after the list reload has been
            // started.
            mListener.notifyPeople();
        } else if (requestCode == 10011){
            work_type = data.getIntExtra("work_type", 0);
            // 0 resets the label; any other type shows the text sent with it.
            if (work_type == 0){
                scanTv.setText("筛选");
            } else {
                scanTv.setText(data.getStringExtra("work_type_text"));
            }
            page = 1;
            getList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // The refresh indicator is closed right away, not when the reply arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page. The results are appended because the page asked for is not 1.
        page = page + 1;
        getList();
        // The load-more indicator is likewise closed before the reply arrives.
        refreshLayout.finishLoadMore();
    }

    public void setOnWorkItemListener(OnWorkItemListener listener) {
        this.mListener = listener;
    }
}
