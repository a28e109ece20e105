/*
 * Home screen with an ad banner, a scrolling notice marquee, a category grid and a paged list of
 * people that can be sorted by tab, pulled to refresh and extended by load-more. initView binds
 * the views and builds the people adapter, then initData requests the banner, notices and
 * categories. The people list is first requested by locationSuccess, a sort tab, a refresh or a
 * city pick. All of these share page, order and keyword, and getPeopleList reads them when it
 * sends a request. A city choice is written into Constant fields, and the object set through
 * setOnHomeItemListener is told of it and of a work-category tap.
 */
package com.example.juxianapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.example.juxianapp.network.bean.HomeCategoryBean;
import com.example.juxianapp.network.bean.HomeSortBean;
import com.example.juxianapp.network.bean.NoticeBean;
import com.example.juxianapp.network.bean.PeopleBean;
import com.example.juxianapp.ui.BaseFragment;
import com.example.juxianapp.ui.activity.CityActivity;
import com.example.juxianapp.ui.activity.HomeDetailsActivity;
import com.example.juxianapp.ui.activity.HomeSortActivity;
import com.example.juxianapp.ui.activity.HomeVideoActivity;
import com.example.juxianapp.ui.activity.SearchActivity;
import com.example.juxianapp.ui.activity.WebActivity;
import com.example.juxianapp.ui.adapter.HomeCategoryRvAdapter;
import com.example.juxianapp.ui.adapter.HomeRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.recycler_view_sort)
    RecyclerView recyclerViewSort;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_location)
    TextView locationTv;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;
    @BindView(R.id.tv_hot)
    TextView hotTv;
    @BindView(R.id.tv_near)
    TextView nearTv;
    @BindView(R.id.tv_new)
    TextView newTv;

    /**
     * Set in initView; every request method uses it, so none may run before initView.
     */
    private IBaseApi iBaseApi;
    /**
     * Created in initAdapter and notified by getPeopleList each time the people list changes.
     */
    private HomeRvAdapter homeRvAdapter;

    /**
     * icons and strings are paired by index, and setCategoryAdapter loops over icons.length, so
     * strings must hold at least as many entries as icons.
     */
    private int[] icons = new int[]{R.mipmap.ic_home_sort1,R.mipmap.ic_home_sort2,R.mipmap.ic_home_sort3,R.mipmap.ic_home_sort4,R.mipmap.ic_home_sort6,R.mipmap.ic_home_sort7,R.mipmap.ic_home_sort8,R.mipmap.ic_home_sort10};
    private String[] strings = new String[]{"接待","公关","导游","翻译","表演","主持","陪护","临时工"};

    /**
     * Page of the latest people-list request: 1 replaces the list and higher values append.
     * onLoadMore raises it, and a sort tab, a city change, locationSuccess or a refresh sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Sort key sent with each people request: "" for the default tab, or "hot", "near" or "new".
     */
    private String order = "";
    /**
     * Sent as the keyword with every people request; nothing in this class changes it from "".
     */
    private String keyword = "";
    /**
     * This list is handed to homeRvAdapter. getPeopleList clears and fills it, and row clicks read
     * it by position, so its order must match what the adapter shows.
     */
    private List<PeopleBean> peopleBeans = new ArrayList<>();

    /**
     * Must be set before a type-2 category is tapped or a city is picked, since both paths call it
     * directly.
     */
    private OnHomeItemListener mListener;
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first: it fills the @BindView fields that the following lines and
        // initAdapter use.
        ButterKnife.bind(this,view);

        initStatusBar(view.findViewById(R.id.barLayout));

        iBaseApi = initApi();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);


        // The adapter is built before any people request, because the success path of
        // getPeopleList calls homeRvAdapter.notifyDataSetChanged.
        initAdapter();
    }

    @Override
    protected void initData() {
        getAd();
        getNotice();
        getHomeCategory();
    }

    @OnClick({R.id.rl_rec,R.id.tv_hot,R.id.tv_near,R.id.tv_new})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_rec:
                hotTv.setTextColor(getResources().getColor(R.color.black_6));
                nearTv.setTextColor(getResources().getColor(R.color.black_6));
                newTv.setTextColor(getResources().getColor(R.color.black_6));
                order = "";
                page = 1;
                getPeopleList();
                break;
            case R.id.tv_hot:
                hotTv.setTextColor(getResources().getColor(R.color.blue));
                nearTv.setTextColor(getResources().getColor(R.color.black_6));
                newTv.setTextColor(getResources().getColor(R.color.black_6));
                order = "hot";
                page = 1;
                getPeopleList();
                break;
            case R.id.tv_near:
                hotTv.setTextColor(getResources().getColor(R.color.black_6));
                nearTv.setTextColor(getResources().getColor(R.color.blue));
                newTv.setTextColor(getResources().getColor(R.color.black_6));
                order = "near";
                page = 1;
                getPeopleList();
                break;
            case R.id.tv_new:
                hotTv.setTextColor(getResources().getColor(R.color.black_6));
                nearTv.setTextColor(getResources().getColor(R.color.black_6));
                newTv.setTextColor(getResources().getColor(R.color.blue));
                order = "new";
                page = 1;
                getPeopleList();
                break;
        }
    }

    private void getHomeCategory() {
        addObserver(iBaseApi.homeCategory(), new NetworkObserver<ApiResult<List<HomeCategoryBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<HomeCategoryBean>> t) {
                // The category list from the reply becomes the grid through setCategoryAdapter.
                setCategoryAdapter(t.getData());
            }
        });
    }

    /**
     * 定位成功
     */
    public void locationSuccess(){
        // Shows the area name already stored in Constant and reloads page 1 of the people list for
        // it.
        locationTv.setText(Constant.area_name);
        page = 1;
        getPeopleList();
    }

    private void getAd(){
        // "APP_INDEX_TOP" is the placement key passed to getAd; the adv_list in the reply feeds
        // the banner.
        addObserver(iBaseApi.getAd("APP_INDEX_TOP"), new NetworkObserver<ApiResult<AdData>>() {
            @Override
            public void onSuccess(ApiResult<AdData> t) {
                initBanner(t.getData().getAdv_list());
            }
        });
    }

    private void getNotice(){
        addObserver(iBaseApi.homeNotice(), new NetworkObserver<ApiResult<List<NoticeBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<NoticeBean>> t) {
                setNotice(t.getData());
            }
        });
    }
    private void setNotice(List<NoticeBean> data){
        // Titles are added in the same order as data, so a marquee click position indexes data
        // directly.
        List<CharSequence> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            datas.add(data.get(i).getTitle());
        }

        marqueeView.startWithList(datas);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title",data.get(position).getTitle());
                // The detail URL is Constant.BASE_URL followed by api/notice/detail and the notice
                // id, so for id 7 it ends in "api/notice/detail?id=7".
                intent.putExtra("url",Constant.BASE_URL + "api/notice/detail?id=" + data.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void getPeopleList() {
        // requested holds the page this call asked for, because page can be changed by a refresh
        // or another load-more before the reply comes back.
        int requested = page;
        addObserver(iBaseApi.getPeopleList(Constant.latitude, Constant.longitude, order, Constant.selectAreaCode, keyword, page), new NetworkObserver<ApiResult<List<PeopleBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page is asked for again by the next load-more.
                if (requested > 1 && requested == page) {
                    // Example: page 2 fails while page is still 2, so page drops to 1 and the next
                    // onLoadMore asks for 2 again. A failed page 1 leaves page at 1.
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiResult<List<PeopleBean>> t) {
                // A reply for a later page than the one now shown (a refresh came since) is dropped.
                if (requested > page) {
                    return;
                }
                // Only a page-1 reply clears the list; later pages append. Example: a load-more
                // moves page to 3 and a refresh then sets it to 1, so the page-3 reply is dropped
                // above and the page-1 reply clears and refills.
                if (requested == 1){
                    peopleBeans.clear();
                }
                peopleBeans.addAll(t.getData());
                homeRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setCategoryAdapter(List<HomeCategoryBean> data){
        List<HomeSortBean> sortBeans = new ArrayList<>();
        // Each icon is paired with the title at the same index in a HomeSortBean; the grid itself
        // is filled from data.
        for (int i = 0; i < icons.length; i++) {
            HomeSortBean sortBean = new HomeSortBean();
            sortBean.setIcon(icons[i]);
            sortBean.setTitle(strings[i]);
            sortBeans.add(sortBean);
        }
        // The category grid has five columns per row.
        recyclerViewSort.setLayoutManager(new GridLayoutManager(getContext(),5));
        HomeCategoryRvAdapter categoryRvAdapter = new HomeCategoryRvAdapter(getContext(), R.layout.item_grid_home_sort, data);
        recyclerViewSort.setAdapter(categoryRvAdapter);
        categoryRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 1：视频 2：切换到工作页 其他：分类页
                if (data.get(position).getType() == 1) {
                    Intent intent = new Intent(getContext(), HomeVideoActivity.class);
                    intent.putExtra("title",data.get(position).getName());
                    startActivity(intent);
                } else if (data.get(position).getType() == 2) {
                    mListener.toWork();
                } else {
                    Intent intent = new Intent(getContext(), HomeSortActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("title", data.get(position).getName());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void initAdapter() {

        // The people list is a vertical list backed by peopleBeans.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        homeRvAdapter = new HomeRvAdapter(getContext(),R.layout.item_rv_home,peopleBeans);
        recyclerView.setAdapter(homeRvAdapter);

        homeRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), HomeDetailsActivity.class);
                // The id comes from peopleBeans at the clicked position and is passed on to
                // HomeDetailsActivity.
                intent.putExtra("id",peopleBeans.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initBanner(List<AdData.AdvListDTO> list) {
        // Only the image URL of each ad is kept, and the banner shows them in list order.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            urls.add(list.get(i).getAdv_image());
        }
        banner.setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each image is drawn with its corners rounded to a 30-pixel radius.
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期自动处理销毁轮播图资源
                .setIndicator(new CircleIndicator(getContext()));
    }

    @OnClick(R.id.rl_search)
    public void search() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @OnClick(R.id.tv_scan)
    public void scan(){

    }

    @OnClick(R.id.tv_location)
    public void location(){
        // The city picker is started for a result with request code 10010, which onActivityResult
        // matches; the same code is also passed as an extra.
        Intent intent = new Intent(getContext(), CityActivity.class);
        intent.putExtra("requestCode",10010);
        startActivityForResult(intent,10010);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When no result Intent comes back, nothing is read and no state changes.
        if (data == null) {
            return;
        }

        if (requestCode == 10010) {
            String city = data.getStringExtra("city");
            String area = data.getStringExtra("area");
            int cityCode = data.getIntExtra("cityCode",0);
            int areaCode = data.getIntExtra("areaCode",0);
            // An empty area means only a city was chosen, so the city name and code are used;
            // otherwise the area is used. A missing code reads as 0 and is stored as "0", and
            // areaCode and selectAreaCode always get the same string.
            if (area.isEmpty()) {
                locationTv.setText(city);
                Constant.area_name = city;
                Constant.areaCode = cityCode+"";
                Constant.selectAreaCode = cityCode+"";
            } else {
                locationTv.setText(area);
                Constant.area_name = area;
                Constant.areaCode = areaCode+"";
                Constant.selectAreaCode = areaCode+"";
            }
            // Page 1 is reloaded for the new selectAreaCode, and the listener is told of the
            // change through notifyWork.
            page = 1;
            getPeopleList();
            mListener.notifyWork();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh requests every section again and restarts the people list at page 1.
        getAd();
        getNotice();
        getHomeCategory();
        page = 1;
        getPeopleList();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so getPeopleList asks for the next page; if that
        // request fails, onError lowers it again.
        page ++;
        getPeopleList();
        refreshLayout.finishLoadMore();
    }

    /**
     * Callbacks to the listener's owner: notifyWork runs after a city pick, and toWork runs when a
     * type-2 category is tapped.
     */
    public interface OnHomeItemListener{
        void notifyWork();
        void toWork();
    }

    public void setOnHomeItemListener(OnHomeItemListener listener){
        this.mListener = listener;
    }
}
