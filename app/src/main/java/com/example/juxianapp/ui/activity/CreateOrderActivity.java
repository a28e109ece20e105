/*
 * Books and pays for one listed person's service. On start it uses the id from the launch intent
 * to load the person's details, their service options, bookable times and the available pay
 * methods, and each load preselects its first entry and fills the matching views. The user can
 * change the address through a picker screen, the service and pay method through dialogs, and the
 * time through a wheel picker; these choices are kept in fields that createOrder reads later.
 * Pressing pay checks the contact fields, creates the order, then requests pay data for the
 * returned trade number and hands off to WeChat, Alipay or a balance payment, each success opening
 * the pay-success screen.
 */
package com.example.juxianapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.CreateOrderData;
import com.example.juxianapp.network.bean.PayData;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.network.bean.PeopleDetails;
import com.example.juxianapp.network.bean.ServiceBean;
import com.example.juxianapp.network.bean.ServiceTimeBean;
import com.example.juxianapp.network.bean.ServiceTimeBean2;
import com.example.juxianapp.ui.BaseMapActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.PriceUtils;
import com.example.juxianapp.utils.alipay.Alipay;
import com.example.juxianapp.utils.alipay.PayResult;
import com.example.juxianapp.utils.wxpay.WxPay;
import com.example.juxianapp.utils.wxpay.WxPayData;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.example.juxianapp.weight.SelectServiceDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateOrderActivity extends BaseMapActivity {

    /**
     * Must be set before any request method runs, since every load and the order call go through
     * it; initView assigns it.
     */
    private IBaseApi iBaseApi;
    private AMap aMap;
    private MapView mMapView;
    /**
     * Null until the details request succeeds; selectService checks it, so the service dialog only
     * opens once details exist.
     */
    private PeopleDetails peopleDetails;
    /**
     * Service id from the launch intent, 0 when the extra is absent; sent to the load requests and
     * as service_id in the order.
     */
    private int id;
    @BindView(R.id.tv_city)
    TextView cityTv;
    @BindView(R.id.edit_address)
    EditText addressEdit;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_desc)
    TextView descTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.tv_service)
    TextView serviceTv;
    @BindView(R.id.tv_service_price)
    TextView servicePriceTv;
    @BindView(R.id.tv_service_time)
    TextView serviceTimeTv;
    @BindView(R.id.tv_pay_way)
    TextView payWayTv;
    @BindView(R.id.tv_total_price)
    TextView totalPriceTv;
    @BindView(R.id.edit_remark)
    EditText remarkEdit;
    @BindView(R.id.edit_name)
    EditText nameEdit;
    @BindView(R.id.edit_phone)
    EditText phoneEdit;
    @BindView(R.id.tv_tips)
    TextView tipsTv;


    /**
     * Static pointer to the most recently initialised screen, so code that holds no reference can
     * reach it, for example to call wxPaySuccess; onDestroy clears it only while it still points
     * at this instance, so a newer screen's pointer is kept.
     */
    public static CreateOrderActivity createOrderActivity;
    private TimePickerView timePickerView;
    private List<ServiceBean> serviceBeans = new ArrayList<>();
    private List<ServiceTimeBean2> serviceTimeBean2s = new ArrayList<>();
    private List<PayWayBean> payWayBeans = new ArrayList<>();
    /**
     * Empty until the pay-way list loads or the user picks one; getPayData branches on it, and an
     * empty code takes the shared, non-WeChat path.
     */
    private String payCode = "";
    /**
     * Holds either the first loaded slot as "date time" or the picker's formatted choice,
     * whichever was set last; it is sent as subcribe_time.
     */
    private String serviceTime = "";
    private String totalPrice = "";
    /**
     * The chosen service's value, used both as the multiplier for the total and as the hour field
     * of the order; stays 0 if no service loads.
     */
    private int hour;
    private String price = "";

    private String remark = "";
    private String userName = "";
    private String mobile = "";
    private String address = "";
    /**
     * These location fields are sent with the order until the address picker returns; after that
     * onActivityResult overwrites all of them together.
     */
    private double latitude = 30.65112;
    private double longitude = 104.050663;
    private String province = "510000";
    private String city = "510000";
    private String area = "510000";
    private String province_name = "四川";
    private String city_name = "成都";
    private String area_name = "双流区";

    /**
     * The Handler is built with the no-argument constructor on the thread that creates the
     * activity, so handleMessage runs on that thread; the lint suppression covers its hidden
     * reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1001 are handled; any other message is ignored.
            switch (msg.what) {
                case 1001:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        startActivity(new Intent(CreateOrderActivity.this,PaySuccessActivity.class));

                    } else {
                        showToast("支付失败");
                    }
                    break;
            }
        }

    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding comes first so the @BindView fields are set before any callback touches them.
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
        mMapView = findViewById(R.id.map_view);
        // MapView needs its lifecycle calls passed on; onCreate with the saved state must run
        // before getMap is used.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);

    }

    @Override
    protected void initData() {
        createOrderActivity = this;
        // Built here so the picker exists before any click reaches selectTime, which only shows it
        // when it is non-null.
        initTimePickerView();
        id = getIntent().getIntExtra("id", 0);
        // The four requests run independently and their callbacks can arrive in any order; each
        // updates only its own fields and views.
        getDetails();
        getServiceList();
        getServiceTime();
        getPayWay();
    }

    private void getDetails() {
        addObserver(iBaseApi.getPeopleDetails(id), new NetworkObserver<ApiResult<PeopleDetails>>() {
            @Override
            public void onSuccess(ApiResult<PeopleDetails> peopleDetailsApiResult) {
                initDetails(peopleDetailsApiResult.getData());
            }
        });
    }

    private void getServiceList() {
        addObserver(iBaseApi.getServiceList(id), new NetworkObserver<ApiResult<List<ServiceBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<ServiceBean>> listApiResult) {
                serviceBeans.addAll(listApiResult.getData());
                // An empty list leaves hour at 0, price and totalPrice empty, and the service
                // views unchanged.
                if (serviceBeans.size() > 0) {
                    serviceBeans.get(0).setCheck(true);
                    hour=serviceBeans.get(0).getValue();
                    serviceTv.setText(serviceBeans.get(0).getName());
                    price=serviceBeans.get(0).getPrice();
                    servicePriceTv.setText("￥" + price);
                    // The total is price times value, computed by PriceUtils.mul on strings; for
                    // example a price of "80" with value 3 passes "80" and "3" and gets their
                    // product back as text.
                    totalPrice = PriceUtils.mul(serviceBeans.get(0).getPrice(), hour+"");
                    totalPriceTv.setText(totalPrice);
                }

            }
        });
    }


    private void getServiceTime() {

        addObserver(iBaseApi.getServiceTime(id), new NetworkObserver<ApiResult<List<ServiceTimeBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<ServiceTimeBean>> listApiResult) {
                List<ServiceTimeBean> list = listApiResult.getData();
                // Each server entry holds a date and plain time strings; they are copied into
                // ServiceTimeBean2 so that every slot gets its own check flag.
                for (int j = 0; j < list.size(); j++) {
                    ServiceTimeBean2 serviceTimeBean2 = new ServiceTimeBean2();
                    serviceTimeBean2.setDate(list.get(j).getDate());
                    List<ServiceTimeBean2.RangeBean> rangeBeans = new ArrayList<>();
                    for (int i = 0; i < list.get(j).getRange().size(); i++) {
                        ServiceTimeBean2.RangeBean rangeBean = new ServiceTimeBean2.RangeBean();
                        rangeBean.setTime(list.get(j).getRange().get(i));
                        rangeBeans.add(rangeBean);
                    }
                    serviceTimeBean2.setRange(rangeBeans);
                    serviceTimeBean2s.add(serviceTimeBean2);
                }
                // Preselects the first date and, if it has any, its first slot, so serviceTime
                // becomes the date, a space, then the slot, e.g. date D with slot "10:00" gives "D
                // 10:00"; if the first date has no slots, serviceTime is left unchanged.
                if (serviceTimeBean2s.size() > 0) {
                    serviceTimeBean2s.get(0).setCheck(true);
                    if (serviceTimeBean2s.get(0).getRange().size() > 0) {
                        serviceTimeBean2s.get(0).getRange().get(0).setCheck(true);
                        serviceTime = serviceTimeBean2s.get(0).getDate()+" "+serviceTimeBean2s.get(0).getRange().get(0).getTime();
                        serviceTimeTv.setText(serviceTime);
                    }
                }
            }
        });
    }


    private void getPayWay() {
        addObserver(iBaseApi.getPayWay(), new NetworkObserver<ApiResult<List<PayWayBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<PayWayBean>> listApiResult) {
                payWayBeans.addAll(listApiResult.getData());
                if (payWayBeans.size() > 0) {
                    payWayBeans.get(0).setCheck(true);
                    payCode = payWayBeans.get(0).getCode();
                    payWayTv.setText(payWayBeans.get(0).getName());
                }
            }
        });
    }

    private void initDetails(PeopleDetails peopleDetails) {


        if (aMap != null) {
            // Coordinates arrive as strings and are parsed here; a null or non-numeric value makes
            // parseDouble throw.
            LatLng latLng = new LatLng(Double.parseDouble(peopleDetails.getLatitude()), Double.parseDouble(peopleDetails.getLongitude()));
            // Pans to the person's location, then sets zoom 17; onActivityResult runs the same two
            // steps in the reverse order.
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
        cityTv.setText(peopleDetails.getAddress());

        this.peopleDetails = peopleDetails;

        // Loads only the first image, and only when the list is non-empty, so get(0) never runs on
        // an empty list.
        if (peopleDetails.getImage_url().size() > 0) {
            Glide.with(this).load(peopleDetails.getImage_url().get(0)).into(imageView);
        }
        nameTv.setText(peopleDetails.getUser_name());
        // The description joins address, age, education and height with "|" between them and a
        // unit after age and height.
        descTv.setText(peopleDetails.getAddress()+"|"+peopleDetails.getAge()+"岁|"+peopleDetails.getEducation()+"|"+peopleDetails.getHeight()+"cm");
        priceTv.setText("￥" + peopleDetails.getPrice());

        // The tips view is shown only when the shared constant is non-empty; otherwise it keeps
        // the visibility the layout gives it.
        if(!Constant.service_tips.isEmpty()){
            tipsTv.setVisibility(View.VISIBLE);
            tipsTv.setText(Constant.service_tips);
        }

    }


    @OnClick(R.id.rl_address)
    public void selectAddress() {
        Intent intent = new Intent(CreateOrderActivity.this, SelectAddressActivity.class);
        // Request code 10020 is matched in onActivityResult to read the chosen address.
        startActivityForResult(intent, 10020);
    }

    @OnClick(R.id.rl_service)
    public void selectService() {

        // Taps are ignored until details have loaded, because the dialog is built from them.
        if(peopleDetails!=null){
            showServiceListDialog();
        }
    }

    private void showServiceListDialog() {
        SelectServiceDialog selectServiceDialog = new SelectServiceDialog(this, peopleDetails,serviceBeans);
        selectServiceDialog.show();
        selectServiceDialog.setOnServiceListener(new SelectServiceDialog.OnServiceListener() {
            @Override
            public void select(ServiceBean serviceBean) {
                // Repeats the first-entry setup from getServiceList for the picked service and
                // works out the total again from its price and value; a null choice changes
                // nothing.
                if (serviceBean != null) {
                    hour=serviceBean.getValue();
                    price=serviceBean.getPrice();
                    serviceTv.setText(serviceBean.getName());
                    servicePriceTv.setText("￥" + price);
                    totalPrice = PriceUtils.mul(serviceBean.getPrice(), hour+"");
                    totalPriceTv.setText(totalPrice);
                }
            }
        });
    }

    @OnClick(R.id.rl_time)
    public void selectTime() {
        // Null only if initTimePickerView has not yet run.
        if (timePickerView != null) {
            timePickerView.show();
        }

    }

    private void initTimePickerView() {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Sets only year, month and day, so the start keeps the current hour and minute rather
        // than midnight.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        // Calendar months are zero-based, so the 0 here is the first month of that year.
        endDate.set(2050, 0, 1);

        // The picker shows year, month, day, hour and minute, with the last flag turning seconds
        // off and no unit labels, and is limited to startDate through endDate; its callback stores
        // the pick in serviceTime.
        timePickerView = new TimePickerBuilder(CreateOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Formats to the minute, replacing any slot that getServiceTime preselected.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                serviceTime = simpleDateFormat.format(date);
                serviceTimeTv.setText(serviceTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .setLabel("", "", "", "", "", "")
                .build();


    }


    @OnClick(R.id.rl_payway)
    public void selectPayway() {
        // There is no guard here: the dialog opens with whatever pay ways have loaded, which may
        // be none.
        SelectPaywayDialog selectPaywayDialog = new SelectPaywayDialog(this, payWayBeans);
        selectPaywayDialog.show();
        selectPaywayDialog.setOnPayWayListener(new SelectPaywayDialog.OnPayWayListener() {
            @Override
            public void select(PayWayBean payWayBean) {

                // A null choice leaves payCode and the label unchanged.
                if (payWayBean != null) {
                    payCode = payWayBean.getCode();
                    payWayTv.setText(payWayBean.getName());
                }
            }
        });
    }


    @OnClick(R.id.btn_pay)
    public void pay(){
        // Reads the typed address, replacing any address text from the picker; only the
        // coordinates and region fields from the picker reach the order unchanged.
        address=addressEdit.getText().toString();
        // Checks run in the order address, name, phone; the first empty one shows its prompt and
        // stops, so no order is created. Text that is only spaces passes, since nothing is
        // trimmed.
        if(address.isEmpty()){
            showToast("请输入详细地址");
            return;
        }
        userName=nameEdit.getText().toString();
        if(userName.isEmpty()){
            showToast("请输入联系人姓名");
            return;
        }
        mobile=phoneEdit.getText().toString();
        if(mobile.isEmpty()){
            showToast("请输入联系人电话");
            return;
        }
        // The remark is optional and may be empty.
        remark=remarkEdit.getText().toString();
        createOrder();
    }

    private void createOrder() {
        // The key names must match what the server expects; hour goes as a number, while price and
        // total_price go as the strings kept in the fields.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("service_id",id);
        jsonObject.addProperty("address",address);
        jsonObject.addProperty("user_name",userName);
        jsonObject.addProperty("mobile",mobile);
        jsonObject.addProperty("latitude",latitude);
        jsonObject.addProperty("longitude",longitude);
        jsonObject.addProperty("province",province);
        jsonObject.addProperty("city",city);
        jsonObject.addProperty("area",area);
        jsonObject.addProperty("province_name",province_name);
        jsonObject.addProperty("city_name",city_name);
        jsonObject.addProperty("area_name",area_name);
        jsonObject.addProperty("hour",hour);
        jsonObject.addProperty("price",price);
        jsonObject.addProperty("total_price",totalPrice);
        jsonObject.addProperty("subcribe_time",serviceTime);
        jsonObject.addProperty("remark",remark);
        Gson gson=new Gson();
        // Gson serialises the JsonObject, and the body is posted as application/json.
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),gson.toJson(jsonObject));
        addObserver(iBaseApi.createOrder(body), new NetworkObserver<ApiResult<CreateOrderData>>() {
            @Override
            public void onSuccess(ApiResult<CreateOrderData> createOrderDataApiResult) {
                // The order's trade number goes straight into the pay-data request, so creating
                // and paying happen in one tap.
                getPayData(createOrderDataApiResult.getData().getOut_trade_no());



            }
        });


    }

    private void getPayData(String trade_no) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pay_type", payCode);
        jsonObject.addProperty("out_trade_no", trade_no);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(jsonObject));
        // "wxpay" uses its own endpoint and data type; every other code, an empty one included,
        // uses the shared pay-data endpoint.
        if (payCode.equals("wxpay")) {
            addObserver(iBaseApi.getWxPayData(body), new NetworkObserver<ApiResult<WxPayData>>() {
                @Override
                public void onSuccess(ApiResult<WxPayData> payDataApiResult) {
                    WxPay wxPay=new WxPay(CreateOrderActivity.this,payDataApiResult.getData());
                    wxPay.pay();
                }
            });

        } else {
            addObserver(iBaseApi.getPayData(body), new NetworkObserver<ApiResult<PayData>>() {
                @Override
                public void onSuccess(ApiResult<PayData> payDataApiResult) {
                    // A "balance" code counts as paid as soon as the server answers, with no
                    // payment step on the device.
                    if (payCode.equals("balance")) {
                        showToast("支付成功");
                        startActivity(new Intent(CreateOrderActivity.this,PaySuccessActivity.class));

                    } else {
                        // Any other code treats the returned string as Alipay order info; Alipay
                        // is given mHandler, whose handleMessage turns a 1001 message into success
                        // or failure.
                        String orderInfo = payDataApiResult.getData().getData();
                        Alipay alipay = new Alipay(CreateOrderActivity.this, orderInfo, mHandler);
                        alipay.pay();
                    }
                }
            });
        }

    }

    /**
     * Shows the same success toast and screen as the balance and Alipay paths, for the WeChat flow
     * started in getPayData.
     */
    public void wxPaySuccess() {
        showToast("支付成功");
        startActivity(new Intent(this,PaySuccessActivity.class));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no intent there is nothing to read, so the current location fields stay; resultCode
        // is never checked, so any returned intent is applied.
        if (data == null) {
            return;
        }
        if (requestCode == 10020) {

            address = data.getStringExtra("address");
            // Missing coordinates default to 0 and missing strings come back null, and both
            // replace the earlier values.
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            province = data.getStringExtra("provinceCode");
            city = data.getStringExtra("cityCode");
            area = data.getStringExtra("areaCode");
            province_name = data.getStringExtra("provinceName");
            city_name = data.getStringExtra("cityName");
            area_name = data.getStringExtra("areaName");

            cityTv.setText(address);
            if(aMap!=null){
                LatLng latLng = new LatLng(latitude, longitude);
                // Sets zoom 17 first, then animates the camera to the picked point.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            }



        }


    }

    @OnClick(R.id.btn_back)
    public void back(){
        finish();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen no longer holds the WeChat pay callback.
        if (createOrderActivity == this) {
            createOrderActivity = null;
        }
    }
}
