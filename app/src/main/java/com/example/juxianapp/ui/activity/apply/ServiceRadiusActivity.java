/*
 * Lets the user choose a service address and a service radius on a map, and returns both to the
 * calling screen. initView prepares the MapView and resets the radius to its starting step.
 * initData then calls initLocation, which relies on aMap being assigned in initView, sets up the
 * map and requests one location fix. The fix fills the address and centres the camera on the first
 * success. The address can also be replaced through SelectAddressActivity under request 10020. add
 * and reduce step the radius through a fixed list and move the zoom one level the other way.
 * confirm returns address and radius with result code 10012.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseMapActivity;
import com.example.juxianapp.ui.activity.SelectAddressActivity;

public class ServiceRadiusActivity extends BaseMapActivity implements AMapLocationListener {

    private AMap aMap = null;
    private MapView mMapView;
    /**
     * Only the first successful fix moves the camera; later fixes update the address text only.
     */
    private boolean isFirst = true;
    private AMapLocationClient mLocationClient;
    /**
     * Camera zoom paired with the radius: 11 at the starting radius of 10, and one level lower for
     * each larger radius step.
     */
    private float zoomTo = 11;
    @BindView(R.id.tv_radius)
    TextView radiusTv;
    @BindView(R.id.tv_location)
    TextView locationTv;
    /**
     * Starts at 10, the value of radiusArr[3]; initView sets it again from the array.
     */
    private int radius = 10;
    private String address = "";
    private Integer[] radiusArr={1,2,5,10,20};
    /**
     * Index into radiusArr, kept within 0..4 by add and reduce.
     */
    private int radiusPos=3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_radius;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Index 3 gives radius 10, the step that zoomTo 11 is paired with.
        radiusPos=3;
        radius=radiusArr[radiusPos];
    }

    @OnClick(R.id.tv_change_address)
    public void changeAddress() {
        Intent intent = new Intent(this, SelectAddressActivity.class);
        // 10020 is the request code that onActivityResult matches to read the chosen address.
        startActivityForResult(intent, 10020);
    }

    @Override
    protected void initData() {
        initLocation();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        Intent intent = new Intent(this, BusinessQiuzhiActivity.class);
        intent.putExtra("address", address);
        // Radius is sent as its decimal string, e.g. "10". The address is "" if no fix succeeded
        // and no address was chosen.
        intent.putExtra("service_radius", String.valueOf(radius));
        // The caller receives 10012 as the result code rather than RESULT_OK, so it has to test
        // for that value.
        setResult(10012, intent);
        finish();
    }

    /**
     * 设置定位蓝点样式和地图手势，并发起一次定位
     */
    private void initLocation() {
        // The loading indicator is hidden in onLocationChanged, or at once if the client fails.
        showLoading();

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000); // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        // Alpha 0 for both the border and the fill makes the accuracy circle invisible, leaving
        // only the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的填充颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomTo)); // 缩放比例
        aMap.getUiSettings().setRotateGesturesEnabled(false);// 设置是否可旋转地图开关
        aMap.getUiSettings().setTiltGesturesEnabled(false); // 设置地图是否可以倾斜
        aMap.getUiSettings().setMyLocationButtonEnabled(true); // 显示默认的定位按钮
        // Zoom buttons here and zoom gestures below are both off, so zoom changes only through add
        // and reduce and stays paired with the radius.
        aMap.getUiSettings().setZoomControlsEnabled(false); // 设置缩放按钮是否显示
        //禁止手势缩放
        aMap.getUiSettings().setZoomGesturesEnabled(false);

        // 初始化定位
        try {
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(this);//设置定位监听
            AMapLocationClientOption option = new AMapLocationClientOption();
            // With a one-time fix, each startLocation call is expected to produce a single
            // onLocationChanged callback.
            option.setOnceLocation(true); // 定位只执行一次
            mLocationClient.setLocationOption(option); // 设置定位参数
            mLocationClient.startLocation();
        } catch (Exception e) {
            // If the client cannot be created or started, the loading indicator is hidden, the
            // address stays empty and no callback comes.
            e.printStackTrace();
            hideLoading();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        hideLoading();
        // A failed fix leaves the address and the camera as they were.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        // The address text is refreshed on every successful fix, while the camera moves only on
        // the first.
        address = aMapLocation.getAddress();
        locationTv.setText(address);
        if (isFirst) {
            isFirst = false;
            LatLng latLng = new LatLng(latitude, longitude);
            // 移动到定位点
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A selection that returns no intent leaves the address and the camera unchanged.
        // resultCode is not inspected, so any intent returned for 10020 is taken.
        if (data == null) return;
        if (requestCode == 10020) {
            address = data.getStringExtra("address");
            // Missing coordinates default to 0, so an intent without them pans the camera to
            // latitude 0, longitude 0.
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            locationTv.setText(address);
            if (aMap != null) {
                // zoomTo is applied first, so the view still matches the current radius and the
                // pan that follows is not cut short.
                LatLng latLng = new LatLng(latitude, longitude);
                // 缩放比例
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomTo));
                // 移动到定位点
                aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        }
    }

    @OnClick(R.id.iv_add)
    public void add() {
        // 4 is the last index of the five-entry array. Example: from index 3 (radius 10, zoom 11),
        // add gives index 4, radius 20 and zoom 10; a further add only shows the maximum toast.
        if(radiusPos<4){
            radiusPos++;
            radius=radiusArr[radiusPos];
            radiusTv.setText("" + radius);
            // 缩放比例
            zoomTo = zoomTo - 1;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomTo));
        }else {
            showToast("最大20公里");
        }
    }


    @OnClick(R.id.iv_reduce)
    public void reduce() {
        // Example: from index 3, three reduce taps give index 0, radius 1 and zoom 14; a further
        // tap only shows the minimum toast.
        if(radiusPos>0){
            radiusPos--;
            radius=radiusArr[radiusPos];
            radiusTv.setText("" + radius);
            // 缩放比例
            zoomTo = zoomTo + 1;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomTo));
        }else {
            showToast("最小1公里");
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is null if initLocation failed before the constructor returned, so it is
        // released only when it exists.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
