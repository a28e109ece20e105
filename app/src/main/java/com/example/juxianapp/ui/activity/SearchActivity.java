/*
 * Drives the search entry screen for one of two search kinds picked by the "type" extra. It loads
 * that kind's history from shared preferences as a JSON list and fetches the hot words from the
 * API. Both lists use the same chip adapter setup and share one click path, toSearch, which the
 * search button also uses. toSearch reorders the history, writes it back as JSON, refreshes the
 * history list and opens the results screen for the same kind. getRec depends on iBaseApi, which
 * initView creates.
 */
package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.SearchHistoryRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 搜索: "type" 1 searches jobs, anything else talents. Shows the stored search history (newest
 * first) and the hot words; a search or a tapped word opens the results.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.recycler_view_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.recycler_view_rec)
    RecyclerView recyclerViewRec;
    @BindView(R.id.tv_city)
    TextView cityTv;
    @BindView(R.id.edit_text)
    EditText editText;

    private int type;
    /** Each kind of search keeps its own history. */
    private String historyKey;
    /**
     * The history adapter holds this same list object, so every change is made in place and
     * followed by a notify call.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Filled only by getRec's success callback and shared with recAdapter in the same way as
     * historyList.
     */
    private List<String> recList = new ArrayList<>();
    private SearchHistoryRvAdapter historyAdapter;
    private SearchHistoryRvAdapter recAdapter;
    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, so the key becomes "searchHistory0"; with type 1 it is
        // "searchHistory1".
        type = getIntent().getIntExtra("type", 0);
        historyKey = "searchHistory" + type;
        cityTv.setText(Constant.area_name);
        editText.setHint(type == 1 ? "搜索职位" : "搜索人才");

        String json = SharedPreferencesHelp.getInstance(this).getString(historyKey);
        // An empty stored string means there is no history yet, and the list stays empty.
        if (!json.isEmpty()) {
            // The TypeToken gives Gson the element type String, which a plain List class cannot
            // carry at runtime.
            historyList.addAll(new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType()));
        }
        historyAdapter = initRv(recyclerViewHistory, historyList);
        recAdapter = initRv(recyclerViewRec, recList);
        getRec();
    }

    /**
     * Sets up a flowing chip layout and an item adapter over the given list. Tapping any chip
     * searches that word, so a tapped hot word also joins the history. The listener reads from the
     * same list the adapter shows, so the position always matches the chip.
     */
    private SearchHistoryRvAdapter initRv(RecyclerView recyclerView, List<String> list) {
        recyclerView.setLayoutManager(new FlowLayoutManager());
        SearchHistoryRvAdapter adapter = new SearchHistoryRvAdapter(this, R.layout.item_rv_search_history, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                toSearch(list.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }

    private void getRec() {
        // The hot-word request matches the search kind chosen in initData.
        Observable<ApiResult<List<String>>> observable = type == 1 ? iBaseApi.searchWorkRec() : iBaseApi.searchPeopleRec();
        addObserver(observable, new NetworkObserver<ApiResult<List<String>>>(false) {
            @Override
            public void onSuccess(ApiResult<List<String>> result) {
                // Clearing first makes a repeated load replace the words instead of adding to
                // them.
                recList.clear();
                recList.addAll(result.getData());
                recAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // Because of the trim, input made only of spaces counts as empty and shows the toast.
        String keyword = editText.getText().toString().trim();
        if (keyword.isEmpty()) {
            showToast("请输入关键词");
            return;
        }
        toSearch(keyword);
    }

    /** Moves the word to the front of the history, then opens the results. */
    private void toSearch(String keyword) {
        // Removing before inserting keeps one copy of each word. Example: history [a, b, c] and
        // keyword b gives [b, a, c]; a new word d gives [d, a, b, c].
        historyList.remove(keyword);
        historyList.add(0, keyword);
        // The whole list is rewritten as JSON under this kind's key on every search.
        SharedPreferencesHelp.getInstance(this).putString(historyKey, new Gson().toJson(historyList));
        // The refresh happens before leaving, so the reordered history is already shown when the
        // user comes back.
        historyAdapter.notifyDataSetChanged();

        Intent intent = new Intent(this, type == 1 ? SearchWorkActivity.class : SearchPeopleActivity.class);
        // The results screen reads the word from the "keyword" extra.
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @OnClick(R.id.iv_delete_history)
    public void deleteHistory() {
        // Only this kind's history is cleared; the other kind keeps its own key.
        historyList.clear();
        SharedPreferencesHelp.getInstance(this).putString(historyKey, null);
        historyAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
