/*
 * Lets the user pick a three-level region, either from lists built out of the bundled region.js
 * asset or from a single device location fix, and hands the choice back as activity result extras.
 * initData reads the request code, starts the location client, then parses the asset into
 * areaBeans and fills the three RecyclerViews. Their adapters hold the same list objects that the
 * click listeners clear and refill. A tap at any level marks one item through its is_show flag,
 * copies its name and id into the selection fields, and resets every lower level to its first
 * child. confirm() returns the list choice and location() returns the fix, both under result code
 * 10010.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.AreaBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.apply.ApplyQiuzhiActivity;
import com.example.juxianapp.ui.adapter.AreaRvAdapter;
import com.example.juxianapp.ui.adapter.CityRvAdapter;
import com.example.juxianapp.ui.adapter.ProvinceRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 位置选择城市
 *
 */
public class CityActivity extends BaseActivity {

    /**
     * Read from the launching intent. confirm() acts only on 10010 or 10011, and a missing extra
     * gives 0, so confirm() then does nothing.
     */
    private int requestCode;

    /**
     * Top-level list, showing areaBeans.
     */
    @BindView(R.id.recycler_view1)
    RecyclerView provinceRecyclerView;

    /**
     * Second-level list, showing provinceBeans.
     */
    @BindView(R.id.recycler_view2)
    RecyclerView cityRecyclerView;

    /**
     * Third-level list, showing cityBeans.
     */
    @BindView(R.id.recycler_view3)
    RecyclerView areaRecyclerView;

    /**
     * Every parsed top-level entry from region.js, filled once by initAreaJson and never cleared.
     */
    private List<AreaBean> areaBeans = new ArrayList<>();
    /**
     * Children of the selected top-level entry. The city adapter holds this same list, so it is
     * only cleared and refilled in place; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<AreaBean.ProvinceBean> provinceBeans = new ArrayList<>();
    /**
     * Children of the selected second-level item, shared in the same way with the area adapter.
     */
    private List<AreaBean.ProvinceBean.CityBean> cityBeans = new ArrayList<>();


    /**
     * Built in setAdapter. The province listener also notifies the city and area adapters, so it
     * relies on all three having been built there.
     */
    private ProvinceRvAdapter provinceRvAdapter;
    private CityRvAdapter cityRvAdapter;
    private AreaRvAdapter areaRvAdapter;


    /**
     * Codes from list taps are int ids sent by confirm(). The codes below come from AMapLocation
     * and are sent by location(), as ints too, the form every caller reads.
     */
    private int provinceCode;
    /**
     * Id of the selected second-level item, or 0 when the selected top-level entry has no
     * children.
     */
    private int cityCode;
    /**
     * Id of the selected third-level item, or 0 when the selected second-level item has no
     * children.
     */
    private int areaCode;

    private String provinceCodeL;
    private int cityCodeL;
    private int areaCodeL;


    /**
     * Shows the fixed city followed by the district, and also works as the button that returns the
     * fix through location().
     */
    @BindView(R.id.tv_location)
    TextView locationTv;


    /**
     * Name of the selected top-level entry, sent by confirm(). It stays empty if the asset fails
     * to load.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    /**
     * Filled only by a successful fix. Until then location() returns empty names, and cityCodeL
     * and areaCodeL stay 0.
     */
    private String provinceL = "";
    private String cityL = "";
    private String areaL = "";




    @Override
    protected void initView() {
        // Binding must come first: the @BindView fields are null until it runs, and the @OnClick
        // handlers are attached here.
        ButterKnife.bind(this);
        initBar(R.color.gray);
    }

    @Override
    protected void initData() {
        requestCode = getIntent().getIntExtra("requestCode", 0);

        // 定位
        initLocation();
        // 本地地区数据
        initAreaJson();
    }


    /**
     * Null until initLocation constructs it. locationAgain and onDestroy check for null because
     * construction happens inside initLocation's try block and can fail there.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /***
     * 定位监听类
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Runs once per startLocation because of the once-location option. The loading
            // indicator is hidden first, so it also goes away on a failed fix or a null location.
            hideLoading();
            if (null != location) {
                // Error code 0 means success. Any other code is only logged, and the values from
                // an earlier fix stay in place.
                if (location.getErrorCode() == 0) {
                    Log.e("onLocationChanged", "location success, latitude:"
                            + location.getLatitude() + ", longitude:"
                            + location.getLongitude());
                    // The static Constant fields share the fix with the rest of the app,
                    // separately from this activity's own copies set below.
                    Constant.latitude = location.getLatitude();
                    Constant.longitude = location.getLongitude();
                    Constant.address = location.getAddress();
                    Constant.province_name = location.getProvince();
                    Constant.city = location.getCity();
                    Constant.area_name = location.getDistrict();
                    Constant.cityCode = location.getCityCode();
                    Constant.areaCode = location.getAdCode();

                    locationTv.setText(Constant.city + Constant.area_name);
                    provinceL = location.getProvince();
                    cityL = location.getCity();
                    areaL = location.getDistrict();
                    // The names are stored before parsing. If either code string is not a plain
                    // integer, parseInt throws NumberFormatException, so the names are updated
                    // while the codes keep their earlier values.
                    cityCodeL = Integer.parseInt(location.getCityCode());
                    areaCodeL = Integer.parseInt(location.getAdCode());
                } else {
                    Log.e("onLocationChanged", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * Shows loading, marks privacy consent with the map SDK, then configures and starts a one-shot
     * location request. Any exception hides the loading indicator and only prints the stack trace.
     */
    private void initLocation() {
        try {
            showLoading();
            // 初始化定位定位回调监听器
            MapsInitializer.updatePrivacyShow(CityActivity.this,true,true);
            MapsInitializer.updatePrivacyAgree(CityActivity.this,true);
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //单次定位
            mLocationOption.setOnceLocation(true);
            //在单次定位模式下使用锁定最新的一次结果（注意：单次定位有效）
            mLocationOption.setOnceLocationLatest(true);
            // The option carries Battery_Saving, the last mode set above, together with
            // once-location and the latest-result flag, so each startLocation yields one callback.
            mLocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * Unlike confirm(), this ignores requestCode and always includes cityCode.
     */
    @OnClick(R.id.tv_location)
    public void location(){
        // 跳转
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("province",provinceL);
        intent.putExtra("city",cityL);
        intent.putExtra("area",areaL);
        intent.putExtra("cityCode",cityCodeL);
        intent.putExtra("areaCode",areaCodeL);

        // setResult only hands the extras back to the activity that started this one; the class
        // named in the Intent starts nothing.
        setResult(10010,intent);

        finish();
    }

    @OnClick(R.id.tv_location_again)
    public void locationAgain() {
        // Reuses the existing client, so the one-shot option gives one more callback, and that
        // callback hides the loading shown here. If there is no client, nothing happens and no
        // loading is shown.
        if (mLocationClient != null) {
            showLoading();
            mLocationClient.startLocation();
        }
    }

    /**
     * For 10010 the extras hold the names and both codes; for 10011 cityCode is left out. Both
     * send result code 10010. Example: after tapping a top-level entry with no children, city is
     * "" and cityCode is 0 in the result.
     */
    @OnClick(R.id.tv_confirm)
    public void confirm() {

        // 跳转
        if(requestCode==10010){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("province",province);
            intent.putExtra("city",city);
            intent.putExtra("area",area);
            intent.putExtra("cityCode",cityCode);
            intent.putExtra("areaCode",areaCode);
            setResult(10010,intent);

            finish();
        }else if(requestCode==10011){
            // 跳转
            Intent intent = new Intent(this, ApplyQiuzhiActivity.class);
            intent.putExtra("province",province);
            intent.putExtra("city",city);
            intent.putExtra("area",area);
            intent.putExtra("areaCode",areaCode);
            setResult(10010,intent);

            finish();
        }
    }

    private void initAreaJson() {
        // The whole asset is read into one buffer sized by available(), decoded as UTF-8 and
        // parsed as a JSON array. Each element is then serialized back to text and mapped to
        // AreaBean by Gson.
        try (InputStream in = getResources().getAssets().open("region.js")) {
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            String json = new String(buffer, "UTF-8");
            JSONArray jsonArray = new JSONArray(json);

            AreaBean bean;
            for (int i = 0; i < jsonArray.length(); i++) {
                bean = new Gson().fromJson(jsonArray.get(i).toString(), AreaBean.class);
                // For these six named entries, the first child is emptied and removed, so the
                // second level starts from the next child: children [A, B, C] become [B, C]. An
                // entry with no children throws here, which ends loading in the catch below.
                if (bean.getName().equals("北京市") || bean.getName().equals("天津市") ||
                        bean.getName().equals("上海市") || bean.getName().equals("重庆市") ||
                        bean.getName().equals("香港") || bean.getName().equals("澳门") ) {
                    bean.getProvince().get(0).getCity().clear();
                    bean.getProvince().remove(0);

                }
                areaBeans.add(bean);
            }
            // Runs only after every entry has parsed. Any exception in this block, including one
            // from setAdapter, is swallowed without logging, and the lists may then stay empty or
            // partly filled.
            setAdapter();
        } catch (Exception e) {
        }
    }

    /**
     * Selects the first item at every level and records its name and id. It builds the adapters
     * top-down, so each lower list is filled from the selection above it.
     */
    private void setAdapter() {
        // An empty areaBeans makes get(0) throw here, before the size check below, and
        // initAreaJson's catch drops the exception.
        areaBeans.get(0).setIs_show(1);
        province = areaBeans.get(0).getName();

        setProvinceRvAdapter();

        if (areaBeans.size() > 0) {


            if(areaBeans.get(0).getProvince().size() > 0) {
                areaBeans.get(0).getProvince().get(0).setIs_show(1);
                city = areaBeans.get(0).getProvince().get(0).getName();
                cityCode = areaBeans.get(0).getProvince().get(0).getId();
            }

            provinceBeans.addAll(areaBeans.get(0).getProvince());

        }


        // Built after provinceBeans is filled, so its first layout already shows the children of
        // the first top-level entry.
        setCityRvAdapter();



        if (provinceBeans.size() > 0) {

            if(provinceBeans.get(0).getCity().size() > 0) {

                provinceBeans.get(0).getCity().get(0).setIs_show(1);
                area = provinceBeans.get(0).getCity().get(0).getName();
                // If the first second-level item has no children, area stays empty and areaCode
                // stays 0.
                areaCode = provinceBeans.get(0).getCity().get(0).getId();
            }

            cityBeans.addAll(provinceBeans.get(0).getCity());

        }


        setAreaRvAdapter();

    }

    private void setProvinceRvAdapter() {
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        provinceRvAdapter = new ProvinceRvAdapter(this, R.layout.item_rv_province, areaBeans);
        provinceRecyclerView.setAdapter(provinceRvAdapter);
        provinceRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 赋值
                for (int i = 0; i < areaBeans.size(); i++) {
                    if (areaBeans.get(i).getIs_show() == 1) {
                        areaBeans.get(i).setIs_show(0);
                    }
                }

                // All flags were cleared just above, so only the tapped top-level item stays
                // marked.
                areaBeans.get(position).setIs_show(1);
                province = areaBeans.get(position).getName();

                provinceRvAdapter.notifyDataSetChanged();

                // 市级更新
                provinceBeans.clear();
                // The refill copies references to the same child beans, so they keep flags from an
                // earlier visit. The loop below clears those flags before the first child is
                // marked.
                provinceBeans.addAll(areaBeans.get(position).getProvince());
                for (int i = 0; i < provinceBeans.size(); i++) {
                    if (provinceBeans.get(i).getIs_show() == 1) {
                        provinceBeans.get(i).setIs_show(0);
                    }
                }
                // Example: tapping an entry whose children are [P, Q], where P holds [a, b],
                // selects P and a, so city and cityCode come from P, and area and areaCode come
                // from a.
                if (provinceBeans.size() > 0) {
                    provinceBeans.get(0).setIs_show(1);
                    city = provinceBeans.get(0).getName();
                    cityCode =provinceBeans.get(0).getId();
                } else {
                    // With no children, city and cityCode are reset so that confirm() cannot send
                    // the previous entry's values.
                    city = "";
                    cityCode = 0;
                }
                cityRvAdapter.notifyDataSetChanged();


                // 区级更新
                cityBeans.clear();
                // The third level follows the new first second-level item, or stays empty when
                // there is none.
                if (provinceBeans.size() > 0) {
                    cityBeans.addAll(provinceBeans.get(0).getCity());
                }
                for (int i = 0; i < cityBeans.size(); i++) {
                    if (cityBeans.get(i).getIs_show() == 1) {
                        cityBeans.get(i).setIs_show(0);
                    }
                }
                if (cityBeans.size() > 0) {
                    cityBeans.get(0).setIs_show(1);
                    area = cityBeans.get(0).getName();
                    areaCode = cityBeans.get(0).getId();
                } else {
                    area = "";
                    areaCode = 0;
                }

                areaRvAdapter.notifyDataSetChanged();


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * On a second-level tap, it marks the tapped item and takes its name and id. It then resets
     * the third level to that item's first child, or to an empty name and 0 when there is none.
     * The top-level choice is left as it was.
     */
    private void setCityRvAdapter() {
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityRvAdapter = new CityRvAdapter(this, R.layout.item_rv_province, provinceBeans);
        cityRecyclerView.setAdapter(cityRvAdapter);
        cityRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 赋值
                for (int i = 0; i < provinceBeans.size(); i++) {
                    if (provinceBeans.get(i).getIs_show() == 1) {
                        provinceBeans.get(i).setIs_show(0);
                    }
                }
                provinceBeans.get(position).setIs_show(1);
                city = provinceBeans.get(position).getName();
                cityCode = provinceBeans.get(position).getId();
                cityRvAdapter.notifyDataSetChanged();

                // 区级更新
                cityBeans.clear();
                // Flags left from an earlier visit are cleared before the first child is marked.
                cityBeans.addAll(provinceBeans.get(position).getCity());
                for (int i = 0; i < cityBeans.size(); i++) {
                    if (cityBeans.get(i).getIs_show() == 1) {
                        cityBeans.get(i).setIs_show(0);
                    }
                }
                if (cityBeans.size() > 0) {
                    cityBeans.get(0).setIs_show(1);
                    area = cityBeans.get(0).getName();
                    areaCode =  cityBeans.get(0).getId();
                } else {
                    area = "";
                    areaCode = 0;
                }

                areaRvAdapter.notifyDataSetChanged();


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * A third-level tap changes only area and areaCode; the upper selections stay as they were.
     */
    private void setAreaRvAdapter() {
        areaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        areaRvAdapter = new AreaRvAdapter(this, R.layout.item_rv_province, cityBeans);
        areaRecyclerView.setAdapter(areaRvAdapter);
        areaRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 赋值
                for (int i = 0; i < cityBeans.size(); i++) {
                    if (cityBeans.get(i).getIs_show() == 1) {
                        cityBeans.get(i).setIs_show(0);
                    }
                }
                cityBeans.get(position).setIs_show(1);
                area =  cityBeans.get(position).getName();
                areaCode =  cityBeans.get(position).getId();
                areaRvAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void back() {
        // Finishes without calling setResult, so the caller receives no extras.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Releases the location client, which exists only if initLocation got past
            // constructing it.
            mLocationClient.onDestroy();
        }
    }
}
