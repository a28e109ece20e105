/*
 * Lets the user pick a work type from a two-level list: categories on the left and their child
 * types in a two-column grid on the right. Categories load from the API into a shared list behind
 * the left adapter. The first category and its first child are selected by default. Tapping a
 * category rebuilds the right grid, tapping a child changes the pick, and confirm returns the
 * picked id and name with result code 1001. workType and workTypeText hold the current pick and
 * are updated by setRightAdapter and by grid taps.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.HomeScanLeftRvAdapter;
import com.example.juxianapp.ui.adapter.HomeScanRightRvAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeScanActivity extends BaseActivity {
    @BindView(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    private IBaseApi iBaseApi;
    /**
     * The left adapter is built over this list, which is filled in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<MainShanChangBean> mainShanChangBeans = new ArrayList<>();
    private HomeScanLeftRvAdapter adapter;
    private int type;
    //    工种id
    private int workType;
    //    工种name
    private String workTypeText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_scan;
    }

    @Override
    protected void initView() {
        // Must run before anything touches the @BindView fields, which are null until bound.
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        // The adapter has to exist before the request starts, because onSuccess calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        getMainShanChang();
    }

    private void initAdapter() {
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeScanLeftRvAdapter(this, R.layout.item_rv_scan_left, mainShanChangBeans);
        recyclerViewLeft.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single selection: clear every flag, then set the tapped one; tapping position 2
                // leaves only index 2 checked.
                for (int i = 0; i < mainShanChangBeans.size(); i++) {
                    mainShanChangBeans.get(i).setCheck(false);
                }
                mainShanChangBeans.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
                // Rebuilding the grid also resets the pick to that category's first child.
                setRightAdapter(mainShanChangBeans.get(position).getChild());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void setRightAdapter(List<MainShanChangBean.ChildDTO> list) {
        // An empty child list changes no selection, so workType and workTypeText keep the previous
        // category's pick while the grid shows nothing.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(false);
            }
            list.get(0).setCheck(true);
            workType = list.get(0).getId();
            workTypeText = list.get(0).getName();
        }
        // A new adapter is made on each call; its click listener captures this list and this
        // adapter, so grid taps always refer to the category currently shown.
        recyclerViewRight.setLayoutManager(new GridLayoutManager(this, 2));
        HomeScanRightRvAdapter rightAdapter = new HomeScanRightRvAdapter(this, R.layout.item_rv_scan_right_inner, list);
        recyclerViewRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                // The pick is updated on each tap; confirm only reads it.
                workType = list.get(position).getId();
                workTypeText = list.get(position).getName();
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getMainShanChang() {
        addObserver(iBaseApi.getMainShanChang(), new NetworkObserver<ApiResult<List<MainShanChangBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<MainShanChangBean>> result) {
                // Appends the server data to the shared list, then refreshes the left list.
                mainShanChangBeans.addAll(result.getData());
                adapter.notifyDataSetChanged();
                // Preselects the first category and builds its grid the same way a tap would,
                // which also sets the default workType.
                if (mainShanChangBeans.size() > 0) {
                    mainShanChangBeans.get(0).setCheck(true);
                    setRightAdapter(mainShanChangBeans.get(0).getChild());
                }

            }
        });
    }

    @OnClick({R.id.tv_confirm})
    public void confirm() {
        // The intent is only handed back to the caller as result data, so the class named here is
        // not started.
        Intent intent = new Intent(HomeScanActivity.this, HomeSortActivity.class);
        intent.putExtra("work_type", workType);
        intent.putExtra("work_type_text", workTypeText);
        // The caller must check for result code 1001 to read the work_type and work_type_text
        // extras.
        setResult(1001, intent);
        finish();
    }

    @OnClick({R.id.rl_back})
    public void back() {

        // Finishing without setResult leaves the caller with RESULT_CANCELED and no extras.
        finish();
    }
}
