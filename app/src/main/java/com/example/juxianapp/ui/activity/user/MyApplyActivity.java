/*
 * Hosts four MyApplyFragment pages in a ViewPager under a custom four-tab header. Taps on the tab
 * rows only move the pager, and the pager's onPageSelected callback restyles the header, so taps
 * and swipes reach the same styling code. The opening page comes from the position extra.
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
import com.example.juxianapp.ui.fragment.user.MyApplyFragment;
import com.example.juxianapp.utils.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyApplyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_tab1)
    TextView tab1Tv;
    @BindView(R.id.tv_tab2)
    TextView tab2Tv;
    @BindView(R.id.tv_tab3)
    TextView tab3Tv;
    @BindView(R.id.tv_tab4)
    TextView tab4Tv;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Order matters: index i holds MyApplyFragment.newInstance(i), the page for tab i+1.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void initData() {
        // Defaults to 0, the first tab, when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);
        fragments.add(MyApplyFragment.newInstance(0));
        fragments.add(MyApplyFragment.newInstance(1));
        fragments.add(MyApplyFragment.newInstance(2));
        fragments.add(MyApplyFragment.newInstance(3));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // Registered before setCurrentItem so that moving to a non-zero starting page reports
        // through onPageSelected and restyles the header.
        viewPager.addOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setCurrentItem(position);
    }

    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4})
    public void onTabClick(View view) {
        // Each tab row id maps to its fragment's page index; the header is restyled later in
        // onPageSelected, not here.
        switch (view.getId()) {
            case R.id.rl_tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_tab3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_tab4:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Scroll progress is not used; the header changes only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every tab is first reset to the unselected look (black_3 text, regular weight, underline
        // gone) so only the chosen one stands out; without this reset an earlier selection would
        // stay highlighted.
        tab1Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab2Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab3Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab4Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab1Tv.getPaint().setTypeface(Typeface.DEFAULT);
        tab2Tv.getPaint().setTypeface(Typeface.DEFAULT);
        tab3Tv.getPaint().setTypeface(Typeface.DEFAULT);
        tab4Tv.getPaint().setTypeface(Typeface.DEFAULT);
        viewLine1.setVisibility(View.GONE);
        viewLine2.setVisibility(View.GONE);
        viewLine3.setVisibility(View.GONE);
        viewLine4.setVisibility(View.GONE);
        // Example: position 2 makes tab3Tv black and bold and shows viewLine3; a position outside
        // 0 to 3 leaves every tab unselected.
        switch (position) {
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
            case 2:
                tab3Tv.setTextColor(getResources().getColor(R.color.black));
                tab3Tv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                viewLine3.setVisibility(View.VISIBLE);
                break;
            case 3:
                tab4Tv.setTextColor(getResources().getColor(R.color.black));
                tab4Tv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                viewLine4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
