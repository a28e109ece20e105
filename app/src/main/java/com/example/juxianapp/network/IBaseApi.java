package com.example.juxianapp.network;

import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.AdData;
import com.example.juxianapp.network.bean.AgentCenterData;
import com.example.juxianapp.network.bean.AgentData;
import com.example.juxianapp.network.bean.AgentListBean;
import com.example.juxianapp.network.bean.CoinBean;
import com.example.juxianapp.network.bean.ConfigBean;
import com.example.juxianapp.network.bean.CreateOrderData;
import com.example.juxianapp.network.bean.HomeCategoryBean;
import com.example.juxianapp.network.bean.HomeVideoData;
import com.example.juxianapp.network.bean.IdNameBean;
import com.example.juxianapp.network.bean.LoginData;
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.example.juxianapp.network.bean.MoneyRecordBean;
import com.example.juxianapp.network.bean.MyApplyWorkBean;
import com.example.juxianapp.network.bean.MyFansData;
import com.example.juxianapp.network.bean.NoticeBean;
import com.example.juxianapp.network.bean.OrderBean;
import com.example.juxianapp.network.bean.PayData;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.network.bean.PeopleBean;
import com.example.juxianapp.network.bean.PeopleCommentBean;
import com.example.juxianapp.network.bean.PeopleDetails;
import com.example.juxianapp.network.bean.QiuzhiDetailsData;
import com.example.juxianapp.network.bean.RongUserData;
import com.example.juxianapp.network.bean.ServiceBean;
import com.example.juxianapp.network.bean.ServiceLabelBean;
import com.example.juxianapp.network.bean.ServiceTimeBean;
import com.example.juxianapp.network.bean.ShangwuDetailsData;
import com.example.juxianapp.network.bean.ShareData;
import com.example.juxianapp.network.bean.SmsCode;
import com.example.juxianapp.network.bean.TaocanBean;
import com.example.juxianapp.network.bean.TopCoinBean;
import com.example.juxianapp.network.bean.TopInfoData;
import com.example.juxianapp.network.bean.UploadImageData;
import com.example.juxianapp.network.bean.UserBean;
import com.example.juxianapp.network.bean.VersionData;
import com.example.juxianapp.network.bean.VipBean;
import com.example.juxianapp.network.bean.WalletData;
import com.example.juxianapp.network.bean.WorkApplyNumBean;
import com.example.juxianapp.network.bean.WorkBean;
import com.example.juxianapp.network.bean.WorkDetails;
import com.example.juxianapp.network.bean.WorkEditData;
import com.example.juxianapp.network.bean.WorkTypeBean;
import com.example.juxianapp.utils.wxpay.WxPayData;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 自定义Api接口
 */
public interface IBaseApi {


    // 1.登陆相关

    //1.1获取手机验证码
    @POST("api/login/getMobileCode")
    Observable<ApiResult<SmsCode>> getCode(@Body RequestBody requestBody);

    //1.2手机号密码登录
    @POST("api/login/mobilelogin")
    Observable<ApiResult<LoginData>> login(@Body RequestBody requestBody);

    //1.3手机验证码登陆
    @POST("api/login/mobileByCode")
    Observable<ApiResult<LoginData>> codeLogin(@Body RequestBody requestBody);

    //1.4用户注册
    @POST("api/login/mobileregister")
    Observable<ApiResult> register(@Body RequestBody requestBody);


    //1.7上传经纬度
    @POST("api/member/setlatlng")
    Observable<ApiResult>  uploadLatLng(@Body RequestBody requestBody);

    //1.9忘记密码
    @POST("api/login/forgetpassword")
    Observable<ApiResult>  forgetPwd(@Body RequestBody requestBody);

    //1.10 找回密码验证码
    @POST("api/login/getForgetMobileCode")
    Observable<ApiResult<SmsCode>>  getForgetMobileCode(@Body RequestBody requestBody);


    // 2.首页相关

    //2.1获取轮播图公告
    @GET("api/notice/lists")
    Observable<ApiResult<List<NoticeBean>>>  homeNotice();

    //2.2获取首页分类
    @GET("api/service_category/lists")
    Observable<ApiResult<List<HomeCategoryBean>>> homeCategory();

    // 3.请求相关

    //3.1人才列表
    @GET("api/member_service/page")
    Observable<ApiResult<List<PeopleBean>>> getPeopleList(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("order") String order,
            @Query("city")String city,
            @Query("keyword")String keyword,
            @Query("page") int page
            );

    //3.2工作列表
    @GET("api/recruit/page")
    Observable<ApiResult<List<WorkBean>>> getWorkList(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("orderby") int orderby,
            @Query("keyword")String keyword,
            @Query("city")String city,
            @Query("work_type") int work_type,
            @Query("page") int page

            );

    //3.2.5工作申请记录数据
    @GET("api/member_recruit/apply_member")
    Observable<ApiResult<List<WorkApplyNumBean>>> workApplyNumList(
            @Query("recruit_id") int recruit_id,
            @Query("page") int page

    );

    //3.3获取配置信息
    @GET("api/config/index")
    Observable<ApiResult<ConfigBean>> config();

    //3.4 获取人才详情
    @GET("api/member_service/info")
    Observable<ApiResult<PeopleDetails>> getPeopleDetails(
            @Query("id")int id
    );

    //3.5 获取人才评论
    @GET("api/comment/page")
    Observable<ApiResult<List<PeopleCommentBean>>> commentList(
            @Query("id")int id,
            @Query("page")int page);

    //3.6 分享数据
    @GET("api/member/share")
    Observable<ApiResult<ShareData>> shareData();

    //3.7 店铺详情
    @GET("api/member_service/detail")
    Observable<ApiResult<ShangwuDetailsData>> shangwuDetails(
            @Query("member_id")int member_id
    );

    //3.8 工作详情
    @GET("api/recruit/info")
    Observable<ApiResult<WorkDetails>> workDetails(
            @Query("id") int id,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );

    //3.8.1 用户留言
    @POST("api/report/suggest")
    Observable<ApiResult> suggest(
            @Body RequestBody requestBody
    );

    //3.11 学历列表
    @GET("api/recruit/education")
    Observable<ApiResult<List<IdNameBean>>> education();


    //3.13 工作经历列表
    @GET("api/recruit/work_experience")
    Observable<ApiResult<List<IdNameBean>>> workExperience();


    //3.15 工作待遇备注列表
    @GET("api/recruit/remark")
    Observable<ApiResult<List<String>>> fuli();

    //3.16 工作类型
    @GET("api/recruit/work_type")
    Observable<ApiResult<List<WorkTypeBean>>> workType();

    //3.19获取热门搜索记录-工作
    @GET("api/search/recruit")
    Observable<ApiResult<List<String>>> searchWorkRec();

    //3.20获取热门搜索记录-人才
    @GET("api/search/service")
    Observable<ApiResult<List<String>>> searchPeopleRec();

    // 4. 我的相关
    //4.1获取用户信息
    @GET("api/member/getInfo")
    Observable<ApiResult<UserBean>> userInfo();

    //4.2 修改用户头像
    @POST("api/member/modifyHeadimg")
    Observable<ApiResult> changeHeadImg(@Body RequestBody requestBody);

    //4.2.5 修改用户昵称
    @POST("api/member/modifyUserName")
    Observable<ApiResult> changeUsername(@Body RequestBody requestBody);

    //4.2.6 修改用户性别
    @POST("api/member/modifysex")
    Observable<ApiResult> changeUserSex(@Body RequestBody requestBody);

    //4.2.7 修改手机号
    @POST("api/member/modifyMobile")
    Observable<ApiResult> changePhone(@Body RequestBody requestBody);

    //4.2.8 修改邮箱
    @POST("api/member/modifyEmail")
    Observable<ApiResult> changeEmail(@Body RequestBody requestBody);

    //4.2.9 修改常驻地址
    @POST("api/member/modifycity")
    Observable<ApiResult> changeLiveCity(@Body RequestBody requestBody);

    //4.2.10 修改生日
    @POST("api/member/modifybirthdy")
    Observable<ApiResult> changeBirthday(@Body RequestBody requestBody);

    //4.2.11 修改工作经验
    @POST("api/member/modifywork")
    Observable<ApiResult> changeWorkYear(@Body RequestBody requestBody);

    //4.2.12 修改宣传视频
    @POST("api/member/modify")
    Observable<ApiResult> changeUserVideo(@Body RequestBody requestBody);

    //4.4修改用户密码
    @POST("api/member/modifyLoginPassword")
    Observable<ApiResult> changePwd(@Body RequestBody requestBody);

    //4.6 用户申请入驻
    @POST("api/member_service/save")
    Observable<ApiResult> applyService(@Body RequestBody requestBody);

    //4.6.1 服务标签
    @GET("api/service_category/service_label")
    Observable<ApiResult<List<ServiceLabelBean>>> getCiyaoShanChang();

    //-------------------------------招聘

    //4.7 发布工作
    @POST("api/member_recruit/add")
    Observable<ApiResult<CreateOrderData>> publishWork(@Body RequestBody requestBody);

    //4.8 我的发布工作

    @GET("api/member_recruit/page")
    Observable<ApiResult<List<WorkBean>>> workManage(
            @Query("page") int page
    );

    //4.9 我的收藏工作

    @GET("api/collect/recruit")
    Observable<ApiResult<List<WorkBean>>> myCollectWorkList(
            @Query("page") int page
    );

    //4.10 我的收藏人才

    @GET("api/collect/member_service")
    Observable<ApiResult<List<PeopleBean>>> myCollectPeopleList(
            @Query("page") int page
    );

    //4.11 我发布的工作

    @GET("api/member_recruit/page")
    Observable<ApiResult<List<WorkBean>>> myApplyWork(
            @Query("status") int status,
            @Query("page") int page
    );

    //4.11.1 我的申请工作记录
    @GET("api/member_recruit/lists")
    Observable<ApiResult<List<MyApplyWorkBean>>> myApplyWork(
            @Query("page") int page
    );

    //4.12 投递工作
    @POST("api/recruit/apply")
    Observable<ApiResult> applyWork(@Body RequestBody requestBody);

    //4.13 我的查看工作

    @GET("api/browse/recruit")
    Observable<ApiResult<List<WorkBean>>> myFootWorkList(
            @Query("page") int page
    );

    //4.14 我的查看人才

    @GET("api/browse/member_service")
    Observable<ApiResult<List<PeopleBean>>> myFootPeopleList(
            @Query("page") int page
    );

    //4.15 修改收藏工作

    @POST("api/recruit/collect")
    Observable<ApiResult> collectWork(@Body RequestBody requestBody);

    //4.17 工作下架

    @POST("api/member_recruit/offRecruit")
    Observable<ApiResult> xiajia(@Body RequestBody requestBody);

    //4.18 工作上架

    @POST("api/member_recruit/onRecruit")
    Observable<ApiResult> shangjia(@Body RequestBody requestBody);

    //4.19 删除职位

    @GET("api/member_recruit/delete")
    Observable<ApiResult> deleteWork(@Query("id") int id);

    //4.20 获取修改工作信息

    @GET("api/member_recruit/info")
    Observable<ApiResult<WorkEditData>> myWorkInfo(@Query("id") int id);

    //4.21 刷新工作

    @GET("api/member_recruit/refresh")
    Observable<ApiResult> refreshWork(@Query("id") int id);

    //4.22 修改招聘信息
    @POST("api/member_recruit/edit")
    Observable<ApiResult> editWork(@Body RequestBody requestBody);

    //-----------------钱包中心
    //4.23 钱包信息
    @POST("api/member_wallet/info")
    Observable<ApiResult<WalletData>> myWallet();

    //4.24 申请成为代理
    @POST("api/agent/apply")
    Observable<ApiResult> applyDaiLi(@Body RequestBody requestBody);

    //4.25代理信息
    @GET("api/agent/detail")
    Observable<ApiResult<AgentData>> agentDetails();

    //4.26代理中心 统计
    @GET("api/agent/stat")
    Observable<ApiResult<AgentCenterData>> agentCenterData();

    //4.27我的资产 金额金豆记录
    @GET("api/member_wallet/lists")
    Observable<ApiResult<List<MoneyRecordBean>>> moneyRecord(@Query("page")int page);

    //4.28 提现方式
    @GET("api/member_withdraw/transferType")
    Observable<ApiResult<List<PayWayBean>>> takeMoneyWay();

    //4.29 申请提现
    @POST("api/member_withdraw/apply")
    Observable<ApiResult> applyTakeMoney(@Body RequestBody requestBody);

    //----------------------------------会员中心
    //4.30 会员列表
    @GET("api/member/memberCombo")
    Observable<ApiResult<List<VipBean>>> vipList();

    //4.31 金币列表
    @GET("api/member/coinCombo")
    Observable<ApiResult<List<CoinBean>>> coinList();

    //----------------------------------购买中心
    //4.32 充值会员
    @POST("api/member/buyMember")
    Observable<ApiResult<CreateOrderData>> buyVip(@Body RequestBody requestBody);

    //4.33 充值金币
    @POST("api/member/buycoin")
    Observable<ApiResult<CreateOrderData>> buyCoin(@Body RequestBody requestBody);

    // ---------------简历中心
    //4.34 填写简历
    @POST("api/member_resume/add")
    Observable<ApiResult> applyQiuzhi(@Body RequestBody requestBody);

    //4.35 我的简历
    @GET("api/member_resume/detail")
    Observable<ApiResult<QiuzhiDetailsData>> qiuzhiDetails();

    //4.36 工作经历
    @GET("api/member_resume/work_experience")
    Observable<ApiResult<List<IdNameBean>>> workExperience2();

    //4.37 学历列表
    @GET("api/member_resume/education")
    Observable<ApiResult<List<IdNameBean>>> education2();

    //4.38 发布简历
    @POST("api/member_resume/add")
    Observable<ApiResult> publishQiuzhi(@Body RequestBody requestBody);

    //4.39 编辑简历
    @POST("api/member_resume/edit")
    Observable<ApiResult> editQiuzhi(@Body RequestBody requestBody);

    //-----------------------个人中心
    //4.43 我的粉丝
    @GET("api/member/fans")
    Observable<ApiResult<MyFansData>> myFans(@Query("page")int page);

    //--------------------------------------------商场广告

    //5.1 商场广告搜索
    @GET("api/adv/detail")
    Observable<ApiResult<AdData>> getAd(@Query("keyword") String keyword);


    // ------------------------------顶级服务 -------------------------------

    /**
     * 6.1 获取人才分类 人才一级分类列表
     * @return
     */
    @GET("api/service_category/Index")
    Observable<ApiResult<List<MainShanChangBean>>> getMainShanChang();

    //6.2人才列表分页
    @GET("api/member_service/page")
    Observable<ApiResult<List<PeopleBean>>> getCatePeopleList(
            @Query("cate_id") int cate_id,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("order") String order,
            @Query("city") String city,
            @Query("page") int page
    );

    //6.4 分类工作列表
    @GET("api/recruit/page")
    Observable<ApiResult<List<WorkBean>>> getCateWorkList(
            @Query("id") double id,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("orderby") int orderby,
            @Query("page") int page);


    //7.5.3 取消投递
    @GET("api/member_recruit/cancel_apply")
    Observable<ApiResult> cancelWorkApply(@Query("recruit_id") int recruit_id);

//------------------------------------短视频

    //分类
    @GET("api/video/category")
    Observable<ApiResult<List<MainShanChangBean.ChildDTO>>> videoCate();


    //列表
    @GET("api/video/page")
    Observable<ApiResult<List<HomeVideoData>>> getHomeVideo(
            @Query("catid") int catid,

            @Query("page") int page

    );

    //打赏
    @POST("/api/im/reward")
    Observable<ApiResult<CreateOrderData>> reward(
            @Body RequestBody requestBody
    );

    //领取观看视频奖励
    @GET("api/video/reward")
    Observable<ApiResult> reward(
            @Query("video_id") int video_id
    );
    // 详情
    @GET("api/video/detail")
    Observable<ApiResult<HomeVideoData>> videoDetails(
            @Query("id") int id

    );

    //-------------------------众招

    //7.6.3 提交审核
    @POST("api/member_auth/company_auth")
    Observable<ApiResult> companyAuth(
            @Body RequestBody requestBody
    );

//----------------------------------------------------im
    //获取用户信息byid

    @GET("api/login/getMember")
    Observable<ApiResult<RongUserData>> getUserInfoById(@Query("member_id")String member_id);

//--------------------------APP升级
    @GET("api/version/getVersion")
    Observable<ApiResult<VersionData>> getVersion();

    //    上传单张图片

    @POST("api/upload/uploadImage")
    Observable<ApiResult<UploadImageData>> uploadImage(@Body RequestBody requestBody);

    //   上传视频
    @POST("api/upload/uploadVideo")
    Observable<ApiResult<UploadImageData>> uploadVideo(@Body RequestBody requestBody);

    //   创建订单
    @POST("api/order_service/create")
    Observable<ApiResult<CreateOrderData>>createOrder(@Body RequestBody requestBody);

    //   拉起支付
    @POST("api/pay/pay")
    Observable<ApiResult<PayData>>getPayData(@Body RequestBody requestBody);

    //    获取所有支付方式
    @GET("api/pay/paytype")
    Observable<ApiResult<List<PayWayBean>>> getPayWay();

//    多渠道支付
    @POST("api/pay/pay")
    Observable<ApiResult<WxPayData>> getWxPayData(@Body RequestBody requestBody);


    //   上传人脸认证
    @POST("api/member_auth/auth")
    Observable<ApiResult> userAuth(@Body RequestBody requestBody);

//    56.收藏/人才服务
    @POST("api/member_service/collect")
    Observable<ApiResult> collectPeople(@Body RequestBody requestBody);

//    57.服务支付时间段
    @GET("api/order_service/time")
    Observable<ApiResult<List<ServiceTimeBean>>> getServiceTime(@Query("service_id") int service_id);

//    58.服务类型

    @GET("api/order_service/service")
    Observable<ApiResult<List<ServiceBean>>> getServiceList(@Query("service_id") int service_id);

//    59.我的预约
    @GET("api/order_service/lists")
    Observable<ApiResult<List<OrderBean>>> myYuyueList(@Query("status") int status, @Query("page") int page);

    //    60.我的订单
    @GET("api/order_service/page")
    Observable<ApiResult<List<OrderBean>>> myOrderList(@Query("status") int status, @Query("page") int page);

    //61.同意接单
    @POST("api/order_service/agree")
    Observable<ApiResult> acceptOrder(@Body RequestBody requestBody);
    //61.拒绝接单
    @POST("api/order_service/reject")
    Observable<ApiResult> refuseOrder(@Body RequestBody requestBody);
    //63.开始服务
    @POST("api/order_service/start_service")
    Observable<ApiResult> startService(@Body RequestBody requestBody);
    //64.完成服务
    @POST("api/order_service/complete")
    Observable<ApiResult> completeService(@Body RequestBody requestBody);

    //66.订单详情
    @GET("api/order_service/detail")
    Observable<ApiResult<OrderBean>> orderDetails(@Query("order_id")int orderid);
    //67.订单取消&退款
    @GET("api/order_service/cancel")
    Observable<ApiResult> cancelOrder(@Query("order_id")int orderid,@Query("reason")String reason);
    //68.取消理由
    @GET("api/order_service/cancel_reason")
    Observable<ApiResult<List<String>>> cancelReason();
    //69.删除订单
    @GET("api/order_service/deleteOrder")
    Observable<ApiResult> deleteOrder(@Query("order_id")int orderid);
    //70.评论服务
    @POST("api/comment/addComment")
    Observable<ApiResult> commentService(@Body RequestBody requestBody);

    //71.更改状态
    @POST("api/member_service/changestatus")
    Observable<ApiResult> changeStatus();

//72.套餐列表
    @GET("api/member_service/service_combo")
    Observable<ApiResult<TaocanBean>> taocanList();

//购买套餐
    @POST("api/member_service/buy_service")
    Observable<ApiResult<CreateOrderData>> buyTaocan(@Body RequestBody requestBody);

//-------------------------------我的人才
//79.服务商人才列表
    @GET("api/agent/lists")
    Observable<ApiResult<List<AgentListBean>>> agentList(@Query("type")int type);
//80.注销账号
    @POST("api/member/cancelAccount")
    Observable<ApiResult> cancelAccount(@Body RequestBody requestBody);
//    81.工作置顶
    @POST("api/member_recruit/top")
    Observable<ApiResult> workTop(@Body RequestBody requestBody);

//82.置顶列表
    @GET("api/member_recruit/topInfo")
    Observable<ApiResult<TopInfoData>> topInfo(@Query("id") int id);

//83.置顶标签列表
    @GET("api/member_recruit/top_combo")
    Observable<ApiResult<List<TopCoinBean>>> topCoinList();


}
