/*
 * Provides a two-pane picker for a work type: the left list shows categories from the server, and
 * the right grid shows the selected category's children. The type extra picks the mode. With 1 the
 * screen is titled for recruiting positions and shows a search row; otherwise it is a filter with
 * a clear action. Both panes allow a single choice, and the chosen child's id and name are kept in
 * workType and workTypeText. confirm returns them with code 10010 in mode 1 or 10011 otherwise,
 * and clear returns 0 and an empty name with 10011.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.WorkTypeBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.adapter.ScanLeftRvAdapter;
import com.example.juxianapp.ui.adapter.ScanRightRvAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends BaseActivity {
    @BindView(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.rl_search)
    RelativeLayout searchRl;
    @BindView(R.id.tv_clear)
    TextView clearTv;

    private List<WorkTypeBean> workTypeBeans = new ArrayList<>();
    private int type;  //1招聘职位，其他为筛选
    private ScanLeftRvAdapter adapter;
    /**
     * Id of the child last selected in the right pane. It is 0 until a non-empty child list
     * arrives.
     */
    private int workType;
    private String workTypeText = "";
    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
        // A missing extra reads as 0, so it falls into the filter branch.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            titleTv.setText("招聘职位");
            searchRl.setVisibility(View.VISIBLE);
        } else {
            titleTv.setText("筛选");
            searchRl.setVisibility(View.GONE);
            clearTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The left adapter is created before the request, so the success callback only has to fill
        // the shared list.
        initAdapter();
        getWorkType();
    }

    private void initAdapter() {
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScanLeftRvAdapter(this, R.layout.item_rv_scan_left, workTypeBeans);
        recyclerViewLeft.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every flag is cleared before the tapped one is set, so exactly one category ends
                // up checked.
                for (int i = 0; i < workTypeBeans.size(); i++) {
                    workTypeBeans.get(i).setCheck(false);
                }
                workTypeBeans.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
                // Switching category rebuilds the right pane and preselects its first child.
                setRightAdapter(workTypeBeans.get(position).getChild());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void setRightAdapter(List<WorkTypeBean.ChildDTO> childDTOS) {
        // Only a non-empty list changes the selection, and an empty one leaves workType and
        // workTypeText as they were.
        if (childDTOS.size() > 0) {
            for (int i = 0; i < childDTOS.size(); i++) {
                childDTOS.get(i).setCheck(false);
            }
            // The first child is the default choice. For example, children (12, "A") and (15, "B")
            // set workType to 12 and workTypeText to "A".
            childDTOS.get(0).setCheck(true);
            workType = childDTOS.get(0).getId();
            workTypeText = childDTOS.get(0).getName();
        }
        // A new layout manager and adapter are made on every call, replacing the previous
        // category's grid in two columns.
        recyclerViewRight.setLayoutManager(new GridLayoutManager(this, 2));
        ScanRightRvAdapter rightRvAdapter = new ScanRightRvAdapter(this, R.layout.item_rv_scan_right_inner, childDTOS);
        recyclerViewRight.setAdapter(rightRvAdapter);
        rightRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The same single-choice rule as the left pane, and each tap also updates the
                // values that confirm returns.
                for (int i = 0; i < childDTOS.size(); i++) {
                    childDTOS.get(i).setCheck(false);
                }
                childDTOS.get(position).setCheck(true);
                workType = childDTOS.get(position).getId();
                workTypeText = childDTOS.get(position).getName();
                rightRvAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getWorkType() {
        addObserver(iBaseApi.workType(), new NetworkObserver<ApiResult<List<WorkTypeBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<WorkTypeBean>> data) {
                // After appending, the first category is checked and its children are shown,
                // matching a tap on item 0.
                workTypeBeans.addAll(data.getData());
                adapter.notifyDataSetChanged();
                if (workTypeBeans.size() > 0) {
                    workTypeBeans.get(0).setCheck(true);
                    setRightAdapter(workTypeBeans.get(0).getChild());
                }
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Mode 1 returns code 10010, and every other mode returns 10011. Both send the same two
        // extras.
        if (type == 1) {
            Intent intent = new Intent(this, ApplyWorkActivity.class);
            intent.putExtra("work_type", workType);
            intent.putExtra("work_type_text", workTypeText);
            setResult(10010, intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("work_type", workType);
            intent.putExtra("work_type_text", workTypeText);
            setResult(10011, intent);
            finish();
        }
    }

    @OnClick(R.id.tv_clear)
    public void clear() {
        // Clearing returns id 0 and an empty name with code 10011, whatever the mode.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("work_type", 0);
        intent.putExtra("work_type_text", "");
        setResult(10011, intent);
        finish();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
