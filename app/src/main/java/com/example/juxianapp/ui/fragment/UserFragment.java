/*
 * Profile tab: shows the signed-in user's avatar, name, VIP label and verification state, and
 * turns taps on its entry rows into activity launches. initView binds the header views and
 * registers this fragment as click listener for every listed row. getUserInfo then refetches the
 * user each time the tab resumes or is shown again, stores it through SharedPreferencesHelp and
 * fills the header. The messages row is the one entry that opens no activity: it calls back into
 * the host through OnUserListener, so the host must call setOnUserListener before that row can be
 * tapped.
 */
package com.example.juxianapp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.UserBean;
import com.example.juxianapp.ui.BaseFragment;
import com.example.juxianapp.ui.activity.ShareActivity;
import com.example.juxianapp.ui.activity.user.AboutActivity;
import com.example.juxianapp.ui.activity.user.AgentCenterActivity;
import com.example.juxianapp.ui.activity.user.EditUserInfoActivity;
import com.example.juxianapp.ui.activity.user.IdentCompanyActivity;
import com.example.juxianapp.ui.activity.user.JianLiTopActivity;
import com.example.juxianapp.ui.activity.user.MyApplyActivity;
import com.example.juxianapp.ui.activity.user.MyCoinActivity;
import com.example.juxianapp.ui.activity.user.MyCollectActivity;
import com.example.juxianapp.ui.activity.user.MyFansActivity;
import com.example.juxianapp.ui.activity.user.MyOrderActivity;
import com.example.juxianapp.ui.activity.user.MyWalletActivity;
import com.example.juxianapp.ui.activity.user.MyYuyueActivity;
import com.example.juxianapp.ui.activity.user.PositionApplyActivity;
import com.example.juxianapp.ui.activity.user.RecruitManageActivity;
import com.example.juxianapp.ui.activity.user.SettingActivity;
import com.example.juxianapp.ui.activity.user.TaoCanActivity;
import com.example.juxianapp.ui.activity.user.VipActivity;
import com.example.juxianapp.utils.SharedPreferencesHelp;

/**
 * 我的：用户信息与各功能入口
 */
public class UserFragment extends BaseFragment implements View.OnClickListener {

    private ImageView headIv;
    private TextView nameTv;
    private TextView vipTv;
    private TextView authTv;

    private IBaseApi iBaseApi;
    /**
     * Host callback for the messages row, set only through setOnUserListener and used by onClick
     * as it stands.
     */
    private OnUserListener mListener;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView(View root) {
        initStatusBar(root.findViewById(R.id.rl_bar));
        // getUserInfo uses this api on every resume and every re-show of the tab.
        iBaseApi = initApi();
        headIv = root.findViewById(R.id.iv_head);
        nameTv = root.findViewById(R.id.tv_name);
        vipTv = root.findViewById(R.id.tv_vip);
        authTv = root.findViewById(R.id.tv_auth);
        // Every id here gets this fragment as click listener. Each must exist in fragment_user,
        // because findViewById's result is used directly. A row left off this list stays inert
        // even if onClick has a case for it.
        int[] ids = {R.id.tv_setting, R.id.tv_vip, R.id.tv_edit, R.id.tv_msg, R.id.tv_my_coin, R.id.tv_wallet,
                R.id.tv_my_order, R.id.tv_my_yuyue, R.id.tv_my_apply, R.id.tv_position_apply, R.id.tv_recruit_manage,
                R.id.tv_jianli_top, R.id.tv_collect, R.id.tv_foot, R.id.tv_fans, R.id.tv_taocan, R.id.tv_agent,
                R.id.tv_share, R.id.tv_ident_company, R.id.tv_about};
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the header is rebuilt after returning from any activity
        // that onClick started.
        getUserInfo();
    }

    // MainActivity shows a tab again with show(), which does not resume it
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        addObserver(iBaseApi.userInfo(), new NetworkObserver<ApiResult<UserBean>>(false) {
            @Override
            public void onSuccess(ApiResult<UserBean> result) {
                UserBean user = result.getData();
                // The fresh user is stored before the views are filled, so the saved copy matches
                // what the header shows.
                SharedPreferencesHelp.getInstance(getContext()).putUser(user);
                // Glide is bound to this fragment, so the avatar load follows the fragment's
                // lifecycle rather than the activity's.
                Glide.with(UserFragment.this).load(user.getAvator()).into(headIv);
                nameTv.setText(user.getUser_name());
                // Only is_vip 1 shows the member label; any other value shows the join-membership
                // prompt instead.
                vipTv.setText(user.getIs_vip() == 1 ? "VIP会员" : "开通会员");
                // Two flags combine into one line. is_auth 1 with is_company_auth 1 gives "已实名认证 ·
                // 企业已认证", while is_auth 0 with company 0 gives just "未实名认证".
                authTv.setText((user.getIs_auth() == 1 ? "已实名认证" : "未实名认证")
                        + (user.getIs_company_auth() == 1 ? " · 企业已认证" : ""));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Stays null for the messages row and for any id without a case, so the check at the end
        // starts nothing in those cases.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_setting:
                intent = new Intent(getContext(), SettingActivity.class);
                break;
            case R.id.tv_vip:
                intent = new Intent(getContext(), VipActivity.class);
                break;
            case R.id.tv_edit:
                intent = new Intent(getContext(), EditUserInfoActivity.class);
                break;
            case R.id.tv_msg:
                // Hands the messages row to the host listener instead of building an intent.
                mListener.toMsg();
                break;
            case R.id.tv_my_coin:
                intent = new Intent(getContext(), MyCoinActivity.class);
                break;
            case R.id.tv_wallet:
                intent = new Intent(getContext(), MyWalletActivity.class);
                break;
            case R.id.tv_my_order:
                intent = new Intent(getContext(), MyOrderActivity.class);
                break;
            case R.id.tv_my_yuyue:
                intent = new Intent(getContext(), MyYuyueActivity.class);
                break;
            case R.id.tv_my_apply:
                intent = new Intent(getContext(), MyApplyActivity.class);
                // MyApplyActivity is opened with position 0.
                intent.putExtra("position", 0);
                break;
            case R.id.tv_position_apply:
                intent = new Intent(getContext(), PositionApplyActivity.class);
                break;
            case R.id.tv_recruit_manage:
                intent = new Intent(getContext(), RecruitManageActivity.class);
                break;
            case R.id.tv_jianli_top:
                intent = new Intent(getContext(), JianLiTopActivity.class);
                break;
            case R.id.tv_collect:
                intent = new Intent(getContext(), MyCollectActivity.class);
                // The collect and foot rows share MyCollectActivity and differ only by the type
                // extra: 0 here, 2 for tv_foot.
                intent.putExtra("type", 0);
                break;
            case R.id.tv_foot:
                intent = new Intent(getContext(), MyCollectActivity.class);
                intent.putExtra("type", 2);
                break;
            case R.id.tv_fans:
                intent = new Intent(getContext(), MyFansActivity.class);
                break;
            case R.id.tv_taocan:
                intent = new Intent(getContext(), TaoCanActivity.class);
                break;
            case R.id.tv_agent:
                intent = new Intent(getContext(), AgentCenterActivity.class);
                break;
            case R.id.tv_share:
                intent = new Intent(getContext(), ShareActivity.class);
                break;
            case R.id.tv_ident_company:
                intent = new Intent(getContext(), IdentCompanyActivity.class);
                break;
            case R.id.tv_about:
                intent = new Intent(getContext(), AboutActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    public void setOnUserListener(OnUserListener listener) {
        // A single listener is kept; a later call replaces the earlier one.
        mListener = listener;
    }

    /**
     * Host side of the messages row; onClick calls toMsg when tv_msg is tapped.
     */
    public interface OnUserListener {
        void toMsg();
    }
}
