/*
 * Hosts the bottom-tab main screen: a RadioGroup picks which of four lazily created fragments is
 * shown in one frame layout, while initData starts the launch-time work. That work asks for
 * location permission and takes one AMap fix. The fix's values go into this activity's fields and
 * the shared Constant statics, and a successful fix starts a timer that uploads them every two
 * minutes. It also connects to RongCloud IM, gives the kit user names and circular avatars, and
 * copies server config into Constant. Finally it compares the server version code with the
 * installed one to offer an in-app APK download and install, posting every view change from worker
 * threads through mHandler.
 */
package com.example.juxianapp.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.juxianapp.MyApplication;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.ConfigBean;
import com.example.juxianapp.network.bean.RongUserData;
import com.example.juxianapp.network.bean.VersionData;
import com.example.juxianapp.ui.activity.ApplyActivity;
import com.example.juxianapp.ui.activity.ConversationActivity;
import com.example.juxianapp.ui.fragment.ApplyFragment;
import com.example.juxianapp.ui.fragment.HomeFragment;
import com.example.juxianapp.ui.fragment.MessageFragment;
import com.example.juxianapp.ui.fragment.UserFragment;
import com.example.juxianapp.ui.fragment.WorkFragment;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.MyVersionUtils;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.example.juxianapp.utils.UpdateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private IBaseApi iBaseApi;
    private RadioGroup radioGroup;
    private RadioButton homeButton, workButton, applyButton, messageButton, userButton;
    private HomeFragment homeFragment;
    private WorkFragment workFragment;
    private ApplyFragment applyFragment;
    private MessageFragment messageFragment;
    private UserFragment userFragment;

    /**
     * Requested together through RxPermissions in getLocationPermission; the subscriber gets true
     * only when every permission in the array is granted.
     */
    public static String[] permissions = new String[]{     //定位权限
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Requested when the user taps the update button; the download starts only if all of them are
     * granted.
     */
    public static String[] permissionsFile = new String[]{     //存储权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象
    public AMapLocationClientOption mLocationOption = null;//声明AMapLocationClientOption对象
    /**
     * Last successful fix, kept here so each timer run of uploadLatLng reads the latest values;
     * both stay 0.0 until a fix succeeds.
     */
    private double latitude, longitude;
    /**
     * Area code of the last fix, sent as the area field of each upload; empty until a fix
     * succeeds.
     */
    private String adCode = "";

    /**
     * Receives fixes from mLocationClient and, whether the fix succeeds or fails, first hides the
     * loading that initLocation showed.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            hideLoading();

            // A null location or a non-zero error code leaves every stored value unchanged and
            // does not start the upload timer.
            if (null != location) {
                //错误码请参照第二代定位文档
                if (location.getErrorCode() == 0) {
                    Log.e("onLocationChanged", "location success, latitude:" + location.getLatitude() + ", longitude:" + location.getLongitude());
                    // Each value is written both to this activity, for uploadLatLng, and to the
                    // Constant statics, where other screens read it.
                    latitude = location.getLatitude();
                    Constant.latitude = latitude;
                    longitude = location.getLongitude();
                    Constant.longitude = longitude;
                    Constant.address = location.getAddress();
                    Constant.province_name = location.getProvince();
                    Constant.city_name = location.getCity();
                    Constant.area_name = location.getDistrict();
                    Constant.cityCode = location.getCityCode();
                    adCode = location.getAdCode();
                    Constant.areaCode = adCode;

                    // The null check covers a fix that arrives before the home tab has created its
                    // fragment.
                    if (homeFragment != null) {
                        homeFragment.locationSuccess();
                    }
                    //定位成功开启上传经纬度定时器
                    startTimer();
                } else {
                    //定位失败
                    Log.e("onLocationChanged", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        iBaseApi = initApi();
        radioGroup = findViewById(R.id.radio_group);
        homeButton = findViewById(R.id.button_home);
        workButton = findViewById(R.id.button_work);
        applyButton = findViewById(R.id.button_apply);
        messageButton = findViewById(R.id.button_message);
        userButton = findViewById(R.id.button_user);

        // The listener is attached before check is called, so checking home runs onCheckedChanged
        // and adds the home fragment on start.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.button_home);
        // The apply button has no case in onCheckedChanged, so selecting it leaves the visible
        // fragment in place; this click listener opens ApplyActivity instead.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ApplyActivity.class);
                startActivity(intent);
            }
        });

        MyApplication.initSdk(MyApplication.myApplication);
    }

    @Override
    protected void initData() {
        // Each call starts its own asynchronous request or callback and none waits for another, so
        // their results can arrive in any order.
        getLocationPermission();

        connectRongIM();

        // Registers the user info provider now; connectRongIM's success callback registers it
        // again once the connection is up.
        setRongIMUserInfo();

        setRongUserHead();

        getAppVersion();

        getConfig();
    }

    //获取配置
    private void getConfig() {
        // Copies the server's tip texts, content and video reward into Constant statics for other
        // screens to read.
        addObserver(iBaseApi.config(), new NetworkObserver<ApiResult<ConfigBean>>() {
            @Override
            public void onSuccess(ApiResult<ConfigBean> result) {
                Constant.service_tips = result.getData().getService_tips();
                Constant.recruit_tips = result.getData().getRecruit_tips();
                Constant.content = result.getData().getContent();
                Constant.video_reward = result.getData().getVideo_reward();
            }
        });
    }

    /**
     * Created on the first successful fix and cancelled in onDestroy; it stays null if no fix ever
     * succeeds.
     */
    private Timer timer;

    //开启定时器
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // First upload 1000 ms after scheduling, then one every 120000 ms (two minutes), run on
        // the Timer's own background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                uploadLatLng();
            }
        }, 1000, 120000);

    }

    //上传经纬度
    private void uploadLatLng() {
        // Builds a body such as {"lat":30.5,"lng":114.3,"area":...} from the fields the location
        // listener last wrote.
        JsonObject object = new JsonObject();
        object.addProperty("lat", latitude);
        object.addProperty("lng", longitude);
        object.addProperty("area", adCode);
        Gson gson = new Gson();
        String json = gson.toJson(object);//把对象转成字符串
        MediaType type = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(type, json);
        // The success result is ignored; only sending the position matters here.
        addObserver(iBaseApi.uploadLatLng(body), new NetworkObserver(false) {
            @Override
            public void onSuccess(ApiResult result) {

            }
        });
    }

    //获取APP版本信息
    private void getAppVersion() {
        // The response goes to initVersion, which decides whether to show the update dialog.
        addObserver(iBaseApi.getVersion(), new BaseActivity.NetworkObserver<ApiResult<VersionData>>() {
            @Override
            public void onSuccess(ApiResult<VersionData> t) {
                initVersion(t.getData());
            }
        });
    }

    /**
     * Bound to the main thread's looper because the activity is constructed there; download
     * callbacks post their view changes through it.
     */
    private Handler mHandler = new Handler();

    /**
     * 是否进行版本更新
     *
     * @param data
     */
    private void initVersion(VersionData data) {
        //最新版本号
        long newVersion = Long.parseLong(data.getVerson1());
        //当前版本号
        long version = MyVersionUtils.getAppVersionCode(this);

        // The dialog appears only when the server code parsed from getVerson1 is strictly greater
        // than the installed version code: 12 against 11 shows it, 11 against 11 does nothing. A
        // non-numeric getVerson1 makes Long.parseLong throw before this comparison.
        if (newVersion > version) {
            final Dialog dialog = new Dialog(this);
            // A transparent window background lets the custom layout's own shape show in place of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置window背景
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);
            TextView version_tv = view.findViewById(R.id.tv_version);
            TextView update_notes_tv = view.findViewById(R.id.update_notes_tv);
            TextView content_tv = view.findViewById(R.id.tv_content);
            TextView ok_tv = view.findViewById(R.id.btn_ok_btn);
            ImageView close_iv = view.findViewById(R.id.close_iv);
            TextView progress_tv = view.findViewById(R.id.progress_tv);

            // The label comes from getVerson, while the comparison above used getVerson1.
            version_tv.setText("v" + data.getVerson());
            content_tv.setText(data.getRemark());

            // The download starts only after all storage permissions are granted; if any is
            // denied, the tap does nothing and the dialog stays open.
            ok_tv.setOnClickListener(v -> {
                RxPermissions.getInstance(this).request(permissionsFile).subscribe(granted ->
                {
                    if (granted) {
                        startDownload(data, progress_tv, ok_tv);
                    }
                });
            });

            // The close icon is the only way out, because setCancelable(false) below stops the
            // back key from dismissing the dialog.
            close_iv.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.setContentView(view);//自定义布局应该在这里添加，要在dialog.show()的前面
            dialog.show();
            dialog.setCancelable(false);//不可通过返回键取消
        }
    }

    /**
     * 开始下载app
     *
     * @param data
     * @param progress_tv
     * @param ok_tv
     */
    private void startDownload(VersionData data, TextView progress_tv, TextView ok_tv) {
        showToast("开始下载");

        // The work runs on a new thread, and the button swap is posted to mHandler because views
        // may only be changed on the main thread.
        new Thread(() -> {
            mHandler.post(() -> {
                ok_tv.setVisibility(View.GONE);
                progress_tv.setVisibility(View.VISIBLE);
            });
            // The progress and completion callbacks reuse the same two views to show progress and
            // restore or repurpose the button.
            requestDownloadApp(progress_tv, ok_tv, data.getUrl());

        }).start();
    }

    /**
     * 请求下载新版apk
     */
    private void requestDownloadApp(TextView progress_tv, TextView ok_tv, String url) {
        // Saves the download as juXianApp.apk; the listener reports progress and completion, and
        // each view change inside it is posted through mHandler.
        UpdateUtils.downloadFile(this, url, "juXianApp.apk",
                new UpdateUtils.DownloadListener() {
                    @Override
                    public void callback(String url, long total, long finished) {
                        //当前的下载进度
                        String num = String.format("%.2f", ((float) finished / (float) total) * 100);
                        // Progress is finished/total as a percentage with two decimals: 512 of
                        // 2048 bytes gives "25.00", shown as 下载中: 25.00%.
                        mHandler.post(() -> progress_tv.setText("下载中: " + num + "%"));
                    }

                    @Override
                    public void complete(File file) {
                        //下载完成，安装
                        if (!hasSameSignature(file)) {
                            // A file that fails hasSameSignature is deleted, and the download
                            // button comes back so the user can try again.
                            file.delete();
                            mHandler.post(() -> {
                                showToast("自动安装失败，可尝试从官网下载APP升级");
                                ok_tv.setVisibility(View.VISIBLE);
                                progress_tv.setVisibility(View.GONE);
                            });
                            return;
                        }
                        try {
                            // On success the same button becomes an install button; the new
                            // listener replaces the download one, so later taps install rather
                            // than download again.
                            mHandler.post(() -> {
                                progress_tv.setVisibility(View.GONE);
                                ok_tv.setVisibility(View.VISIBLE);
                                ok_tv.setText("点击安装");
                                ok_tv.setOnClickListener(v -> {
                                    // The authority is the package name plus ".fileProvider" and
                                    // has to match the FileProvider authority this app declares,
                                    // or no content URI can be made for the file.
                                    UpdateUtils.installApk(MainActivity.this
                                            , getPackageName() + ".fileProvider", file);
                                });
                            });
                        } catch (Exception e) {
                            showToast("自动安装失败，可尝试从官网下载APP升级");
                            mHandler.post(() -> {
                                ok_tv.setVisibility(View.VISIBLE);
                                progress_tv.setVisibility(View.GONE);
                            });
                        }

                    }
                });
    }

    /**
     * 下载的apk与当前应用包名及签名是否一致
     */
    private boolean hasSameSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            // Reads the package name and signatures straight from the downloaded archive without
            // installing it.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            // Rejects an unreadable archive, one with no signatures, or one whose package name
            // differs from this app's.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element in order, so the
            // result is true only for the same signatures in the same order; any exception above
            // returns false.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 连接融云
     */
    private void connectRongIM() {
        // The token comes from the saved login data; SplashActivity opens this screen only when
        // that data is stored.
        RongIM.connect(SharedPreferencesHelp.getInstance(this).getLoginData().getUser().getRong_token(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "融云连接成功");
                // Once connected, the provider is registered again and the kit's conversation
                // route is pointed at this app's ConversationActivity.
                setRongIMUserInfo();

                RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);//注册跳转聊天页面
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                Log.e(TAG, "融云连接失败" + connectionErrorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * 设置融云用户信息提供者
     */
    private void setRongIMUserInfo() {
        // The provider returns null at once and fetches in the background; when the request
        // answers, getRongUserInfo puts the result into the kit's cache with refreshUserInfoCache.
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                getRongUserInfo(userId);
                return null;
            }
        }, false);
    }

    //获取融云用户信息
    private void getRongUserInfo(String userId) {
        addObserver(iBaseApi.getUserInfoById(userId), new BaseActivity.NetworkObserver<ApiResult<RongUserData>>(false) {
            @Override
            public void onSuccess(ApiResult<RongUserData> t) {
                // Builds the kit's UserInfo from the server's user name and avatar URL for the
                // same userId that was asked for.
                UserInfo userInfo = new UserInfo(userId, t.getData().getUser_name(), Uri.parse(t.getData().getAvator()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        });
    }

    /**
     * 设置融云头像
     */
    private void setRongUserHead() {
        // Replaces the kit's image engine so that portraits in the conversation list and inside
        // chats are loaded with Glide and cropped to circles.
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            //消息列表用户头像
            @Override
            public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
                // The superclass load runs first, then the URL is loaded again with a CircleCrop
                // into the same view.
                super.loadConversationListPortrait(context, url, imageView, conversation);
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            }

            //消息内容用户头像
            @Override
            public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
                super.loadConversationPortrait(context, url, imageView, message);
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            }
        });
    }

    /**
     * 获取定位权限
     */
    private void getLocationPermission() {
        // initLocation runs only if both location permissions are granted; otherwise no fix is
        // taken, no upload timer starts and latitude and longitude stay 0.0.
        RxPermissions.getInstance(this).request(permissions).subscribe(granted ->
        {
            if (granted) {
                initLocation();
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        try {
            // Loading is shown here and hidden by the listener on any callback, or by the catch
            // block if setup throws.
            showLoading();
            //隐私合规
            MapsInitializer.updatePrivacyShow(this, true, true);
            // The privacy flags are set before the client is created; the AMapLocationClient
            // constructor declares a checked Exception, which the catch below handles by hiding
            // the loading.
            MapsInitializer.updatePrivacyAgree(this, true);
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //声明AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            // Of the two setLocationMode calls above, the later Battery_Saving one is the mode in
            // effect; one-shot mode means this setup asks for a single fix.
            mLocationOption.setOnceLocationLatest(true);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction per tab change: each case hides every created fragment, then adds the
        // chosen one on first use or shows it afterwards, and the commit at the end applies it.
        // Fragments are hidden rather than replaced, so each keeps its state between tab switches.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.button_home:
                clearSelection();
                hideAllFragment(transaction);
                homeButton.setSelected(true);
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();

                    // Home's callbacks let it switch to the work tab through radioGroup.check,
                    // which re-enters this method, and ask an already created work fragment to
                    // refresh its location.
                    homeFragment.setOnHomeItemListener(new HomeFragment.OnHomeItemListener() {
                        @Override
                        public void toWork() {
                            radioGroup.check(R.id.button_work);
                        }

                        @Override
                        public void notifyWork() {
                            if (workFragment != null) {
                                workFragment.notifyLocation();

                            }
                        }
                    });

                    transaction.add(R.id.frame_layout, homeFragment);
                } else
                    transaction.show(homeFragment);
                break;
            case R.id.button_work:
                clearSelection();
                hideAllFragment(transaction);
                workButton.setSelected(true);
                if (workFragment == null) {
                    workFragment = WorkFragment.newInstance();

                    // The work fragment's callback tells the home fragment that the location is
                    // ready.
                    workFragment.setOnWorkItemListener(new WorkFragment.OnWorkItemListener() {
                        @Override
                        public void notifyPeople() {
                            homeFragment.locationSuccess();
                        }
                    });
                    transaction.add(R.id.frame_layout, workFragment);
                } else
                    transaction.show(workFragment);
                break;
            case R.id.button_message:
                clearSelection();
                hideAllFragment(transaction);
                messageButton.setSelected(true);
                if (messageFragment == null) {
                    messageFragment = MessageFragment.newInstance();
                    transaction.add(R.id.frame_layout, messageFragment);
                } else
                    transaction.show(messageFragment);
                break;
            case R.id.button_user:
                clearSelection();
                hideAllFragment(transaction);
                userButton.setSelected(true);
                if (userFragment == null) {
                    userFragment = UserFragment.newInstance();

                    // toMsg switches to the message tab through the radio group, which re-enters
                    // this method.
                    userFragment.setOnUserListener(new UserFragment.OnUserListener() {
                        @Override
                        public void toMsg() {
                            radioGroup.check(R.id.button_message);
                        }
                    });

                    transaction.add(R.id.frame_layout, userFragment);
                } else
                    transaction.show(userFragment);
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param fragmentTransaction
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Only fragments that have been created are hidden; the others are null and skipped.
        if (homeFragment != null)
            fragmentTransaction.hide(homeFragment);
        if (workFragment != null)
            fragmentTransaction.hide(workFragment);
        if (applyFragment != null)
            fragmentTransaction.hide(applyFragment);
        if (messageFragment != null)
            fragmentTransaction.hide(messageFragment);
        if (userFragment != null)
            fragmentTransaction.hide(userFragment);
    }

    /**
     * 全部未选中
     */
    private void clearSelection() {
        // Clears the selected state of all five buttons, apply included, before the chosen one is
        // marked.
        homeButton.setSelected(false);
        workButton.setSelected(false);
        applyButton.setSelected(false);
        messageButton.setSelected(false);
        userButton.setSelected(false);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops the two-minute uploads, and the location client is destroyed.
        // Each stays null if no fix succeeded or permission was never granted.
        super.onDestroy();
        //页面销毁时取消定时器
        if (timer != null)
            timer.cancel();
        if (mLocationClient != null)
            mLocationClient.onDestroy();
    }
}
