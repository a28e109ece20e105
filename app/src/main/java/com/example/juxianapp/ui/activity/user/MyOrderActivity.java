/*
 * Shows six order pages in a swipeable pager under a matching row of six header tabs. initData
 * fills the page list with MyOrderFragment instances whose argument equals their page index, hands
 * the list to the pager and registers the activity as the pager's page listener. Tab taps only
 * move the pager, and onPageSelected restyles the header, so the pager's current page alone
 * decides which tab looks selected.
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
import com.example.juxianapp.ui.fragment.user.MyOrderFragment;
import com.example.juxianapp.utils.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the order pages in a ViewPager under six header tabs. The activity listens to its own
 * pager, so tab styling follows both taps and swipes.
 */
public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Each tab has a label (tab1Tv to tab6Tv) and an underline (viewLine1 to viewLine6);
     * onPageSelected bolds the label and shows the underline of the current tab only.
     */
    @BindView(R.id.tv_tab1)
    TextView tab1Tv;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.tv_tab2)
    TextView tab2Tv;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.tv_tab3)
    TextView tab3Tv;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.tv_tab4)
    TextView tab4Tv;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.tv_tab5)
    TextView tab5Tv;
    @BindView(R.id.view_line5)
    View viewLine5;
    @BindView(R.id.tv_tab6)
    TextView tab6Tv;
    @BindView(R.id.view_line6)
    View viewLine6;
    @BindView(R.id.view_pager)
    ViewPager viewPager;




    /**
     * Pages in tab order: page index i is shown by tab i+1.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The layout must contain every id bound or clicked below, since ButterKnife fails on a
     * required binding whose view is missing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        // Fields annotated with @BindView stay null until this call, and initData reads viewPager
        // and the tab views.
        ButterKnife.bind(this);
        initBar(R.color.gray);
    }

    @Override
    protected void initData() {

        // Index 0 is added on its own and the loop adds 1 to 5, giving six pages, one per tab,
        // each created with the same number as its page index.
        fragments.add(MyOrderFragment.newInstance(0));
        for (int i = 1; i < 6; i++) {
            fragments.add(MyOrderFragment.newInstance(i));
        }
        // The list is complete before it reaches the adapter, so the pager has all six pages from
        // its first layout.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // Tab styling is done only in onPageSelected, so tab clicks and swipes go through the same
        // code.
        viewPager.addOnPageChangeListener(this);
        // Keeps up to four pages on each side of the current one attached, so switching tabs does
        // not recreate those fragments.
        viewPager.setOffscreenPageLimit(4);
        // Runs after the listener is registered, so if this changes the page, onPageSelected
        // styles the matching tab. With six pages and a limit of four, page 5 lies outside the
        // kept range while page 0 is shown.
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4, R.id.rl_tab5, R.id.rl_tab6})
    public void onTabClick(View v) {
        // Maps each tab row to a zero-based page, rl_tab1 to 0 up to rl_tab6 to 5. Only the pager
        // is moved here; the header is restyled when the pager reports the new page. A view id
        // outside these six matches no case and does nothing.
        switch (v.getId()) {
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
            case R.id.rl_tab5:
                viewPager.setCurrentItem(4);
                break;
            case R.id.rl_tab6:
                viewPager.setCurrentItem(5);
                break;
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        // Closes this screen without passing any result back.
        finish();
    }

    /**
     * Required by the listener interface; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The previously selected tab is not recorded, so all six are reset to the unselected look
        // before the switch styles the new one. Example: swiping from page 2 to page 3 turns tab 3
        // back to black_3 with normal weight and a hidden underline, and makes tab 4 black and
        // bold with its underline shown.
        tab1Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab2Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab3Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab4Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab5Tv.setTextColor(getResources().getColor(R.color.black_3));
        tab6Tv.setTextColor(getResources().getColor(R.color.black_3));

        tab1Tv.getPaint().setTypeface(Typeface.DEFAULT);
        tab2Tv.getPaint().setTypeface(Typeface.DEFAULT);
        tab3Tv.getPaint().setTypeface(Typeface.DEFAULT);
        tab4Tv.getPaint().setTypeface(Typeface.DEFAULT);
        tab5Tv.getPaint().setTypeface(Typeface.DEFAULT);
        tab6Tv.getPaint().setTypeface(Typeface.DEFAULT);

        // GONE rather than INVISIBLE, so hidden underlines take up no space in their parent.
        viewLine1.setVisibility(View.GONE);
        viewLine2.setVisibility(View.GONE);
        viewLine3.setVisibility(View.GONE);
        viewLine4.setVisibility(View.GONE);
        viewLine5.setVisibility(View.GONE);
        viewLine6.setVisibility(View.GONE);

        // Case n styles tab n+1, the same mapping onTabClick uses in reverse.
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
            case 4:
                tab5Tv.setTextColor(getResources().getColor(R.color.black));
                tab5Tv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

                viewLine5.setVisibility(View.VISIBLE);
                break;
            case 5:
                tab6Tv.setTextColor(getResources().getColor(R.color.black));
                tab6Tv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

                viewLine6.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Required by the listener interface; changes in scroll state need no handling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
