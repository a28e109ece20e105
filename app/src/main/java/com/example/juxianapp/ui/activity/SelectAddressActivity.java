/*
 * Lets the user pick an address from AMap POI search results within Constant.cityCode, ten results
 * per page. At start it shows previously picked places, which are read as JSON from
 * SharedPreferences under "spAddress". The search button, refresh and load-more all run the same
 * async search with the current keyWord and page, and results come back through onPoiSearched.
 * Tapping a row stores the place in the history if no saved entry has the same title. It then
 * returns the place's address parts and codes to the caller with result code 10020 and closes.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.AddressRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener,PoiSearch.OnPoiSearchListener {

    @BindView(R.id.tv_city)
    TextView cityTv;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AddressRvAdapter adapter;
    /**
     * The list the adapter draws from. It starts with history entries, and any search result for
     * page 1 replaces them.
     */
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    private int page = 1;
    /**
     * The picked-place history; it is fully rewritten to preferences each time a new place is
     * added.
     */
    private ArrayList<PoiItem> spAddress = new ArrayList<>();
    private String keyWord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The city label comes from shared state and is not changed by searches here.
        cityTv.setText(Constant.city);
        setAdapter();
        String spString = SharedPreferencesHelp.getInstance(this).getString("spAddress");
        // When something is stored, it is decoded into PoiItem objects through a Gson TypeToken
        // and shown before any search runs.
        if (!spString.isEmpty()) {
            Type type = new TypeToken<List<PoiItem>>() {
            }.getType();
            spAddress = new Gson().fromJson(spString, type);
            poiItems.addAll(spAddress);
            adapter.notifyDataSetChanged();
        }
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressRvAdapter(this, R.layout.item_rv_select_address, poiItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Duplicates are found by title alone, so two places with the same title but
                // different addresses count as one.
                boolean isExist = false;
                for (int i = 0; i < spAddress.size(); i++) {
                    if (spAddress.get(i).getTitle().equals(poiItems.get(position).getTitle())) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    spAddress.add(poiItems.get(position));
                    // The whole history list is serialized again and overwrites the stored value.
                    SharedPreferencesHelp.getInstance(SelectAddressActivity.this).putString("spAddress", new Gson().toJson(spAddress));
                }
                PoiItem poiItem = poiItems.get(position);
                Intent intent = new Intent();
                // The parts are joined with no separator, for example city name + area name +
                // title in that order.
                intent.putExtra("city", poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle());
                intent.putExtra("address1", poiItem.getSnippet());
                // The order here is city, area, snippet, then title.
                intent.putExtra("address", poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet() + poiItem.getTitle());
                intent.putExtra("latitude", poiItem.getLatLonPoint().getLatitude());
                intent.putExtra("longitude", poiItem.getLatLonPoint().getLongitude());
                intent.putExtra("provinceCode", poiItem.getProvinceCode());
                intent.putExtra("cityCode", poiItem.getCityCode());
                intent.putExtra("areaCode", poiItem.getAdCode());
                intent.putExtra("provinceName", poiItem.getProvinceName());
                intent.putExtra("cityName", poiItem.getCityName());
                intent.putExtra("areaName", poiItem.getAdName());
                // The caller receives 10020 as the result code, not RESULT_OK.
                setResult(10020, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void searchClick() {
        // The text is read only when the search button is tapped, so later refresh and load-more
        // calls reuse it even if the field has changed.
        keyWord = editText.getText().toString();
        page = 1;
        search();
    }

    private void search() {
        // Paired with hideLoading in onPoiSearched, or in the catch block when the search cannot
        // be created.
        showLoading();
        //keyWord为搜索字符串，第二个参数为POI类型编码，cityCode为搜索城市
        PoiSearch.Query query = new PoiSearch.Query(keyWord,
                "120201|120302|141400|141200|170100|060101|050101|110101|150500", Constant.cityCode);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);//设置查询页码
        PoiSearch poiSearch = null;
        try {
            // If the constructor throws AMapException, no callback follows, so the catch block
            // hides the loading view itself.
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Returns at once; results come back later on onPoiSearched.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes onPoiSearched clear the list before it adds results.
        page = 1;
        search();
        // The indicator closes before the async search finishes.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is not stepped back if this search fails, so the next load-more skips ahead to
        // the following page.
        page++;
        search();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        hideLoading();
        // The current page is read when the reply arrives, not when the search was sent. Example:
        // after a load-more to page 2, a refresh sets it back to 1, so the next reply to arrive
        // clears the list no matter which search it answers.
        if (page == 1) {
            poiItems.clear();
        }
        // resultCode is not checked. A null result just leaves the list unchanged, which is
        // empty on page 1.
        if (poiResult != null){
            poiItems.addAll(poiResult.getPois());
        }
        // The adapter is notified even when nothing was added, so a cleared page-1 list shows as
        // empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }
}
