/*
 * Shows a screen where the user types employee benefits text and can toggle benefit tags fetched
 * from the server. initData uses the API client that initView stores in iBaseApi, so initView has
 * to run first. initData requests the benefit names, and initAdapter wraps each one in a FuliBean
 * and shows them in a three-column grid. Tapping a tag flips its check flag and redraws the grid.
 * confirm sends the typed text back under the "remark" extra with result code 10011, or shows a
 * toast when the field is empty.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.FuliRvAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class FuLiActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_text)
    EditText editText;

    private String remark = "";
    /**
     * This backing list is shared with the grid adapter, and the positions passed to the click
     * handler index straight into it.
     */
    List<FuliBean> fuliBeans = new ArrayList<>();
    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuli;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // The grid is set up inside the success callback, so the tags appear only after the
        // benefit names arrive.
        addObserver(iBaseApi.fuli(), new NetworkObserver<ApiResult<List<String>>>() {
            @Override
            public void onSuccess(ApiResult<List<String>> result) {
                initAdapter(result.getData());
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Only an empty string is rejected, so input made only of spaces passes the check.
        String input = editText.getText().toString();
        if (!input.isEmpty()) {
            Intent intent = new Intent(this, ApplyWorkActivity.class);
            intent.putExtra("remark", input);
            // setResult delivers the extras to whichever screen started this one for a result, and
            // the class named in the intent plays no part in that.
            setResult(10011, intent);
            finish();
        } else {
            showToast("请输入员工福利");
        }
    }

    private void initAdapter(List<String> fuliList) {
        // Each server string becomes one unchecked FuliBean, in server order. For example, three
        // names give three unchecked items.
        for (int i = 0; i < fuliList.size(); i++) {
            FuliBean fuliBean = new FuliBean();
            fuliBean.setName(fuliList.get(i));
            fuliBeans.add(fuliBean);
        }
        // With three columns, seven items fill three rows, and the last row holds one item.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        FuliRvAdapter adapter = new FuliRvAdapter(this, R.layout.item_rv_fuli, fuliBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Each tap flips only the tapped item, so several tags can be checked at once.
                if (fuliBeans.get(i).isCheck()) {
                    fuliBeans.get(i).setCheck(false);
                } else {
                    fuliBeans.get(i).setCheck(true);
                }
                // The whole list is refreshed so the changed check state is drawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    /**
     * Lombok adds getName/setName and isCheck/setCheck, and the click handler above uses the check
     * accessors.
     */
    @Setter
    @Getter
    public static class FuliBean {
        private String name;
        private boolean check;
    }
}
