/*
 * Shows a two-tab screen whose title and content depend on the integer extra "type": for type 0, 1
 * or 2 the title is set to one of three fixed texts, and both tabs are MyCollectFragment pages
 * built with that type and tab index 0 or 1. Tab taps move the ViewPager, and the activity, as the
 * pager's page listener, restyles the two tab headers whenever a page is selected, so a swipe and
 * a tap end in the same state.
 */
package com.example.juxianapp.ui.activity.user;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.fragment.user.MyCollectFragment;
import com.example.juxianapp.utils.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_tab1)
    TextView tab1Tv;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.tv_tab2)
    TextView tab2Tv;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Holds the two tab fragments in page order; index 0 and 1 match rl_tab1 and rl_tab2.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
    }

    @Override
    protected void initData() {
        // A missing extra counts as type 0; any value other than 0, 1 or 2 leaves the title as the
        // layout sets it.
        int type = getIntent().getIntExtra("type", 0);
        if (type==0){
            titleTv.setText("我的收藏");
        }else if (type==1){
            titleTv.setText("我的沟通");
        }else if (type==2){
            titleTv.setText("我的足迹");
        }
        // Both pages get the same type and differ only in the second argument, their tab index.
        fragments.add(MyCollectFragment.newInstance(type, 0));
        fragments.add(MyCollectFragment.newInstance(type, 1));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(this);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    @OnClick(value = {R.id.rl_tab1, R.id.rl_tab2})
    public void onTabClick(View view){
        // One handler serves both tabs; the clicked view's id picks the page.
        switch (view.getId()){
            case R.id.rl_tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab2:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both tabs are reset to the plain colour, normal weight and hidden underline first, then
        // only the selected one is highlighted, so no earlier highlight is left behind.
        tab1Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab2Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab1Tv.getPaint().setTypeface(Typeface.DEFAULT);
        tab2Tv.getPaint().setTypeface(Typeface.DEFAULT);
        viewLine1.setVisibility(View.GONE);
        viewLine2.setVisibility(View.GONE);
        // Positions other than 0 and 1 leave both tabs in the plain style.
        switch (position){
            case 0:
                tab1Tv.setTextColor(getResources().getColor(R.color.black));
                tab1Tv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                viewLine1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tab2Tv.setTextColor(getResources().getColor(R.color.black));
                tab2Tv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                viewLine2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }

}
