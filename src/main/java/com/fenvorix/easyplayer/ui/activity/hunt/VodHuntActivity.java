/*
 * Searches for a keyword across every enabled stored rule and lists the matching results, offering
 * history and hot-keyword tags before a search. initData builds the rule list from the local
 * database, wires the result list, input box, tag clicks and clear-history button, loads history
 * and requests hot tags. A keyword in the launching Intent starts a search at once. Every search
 * path sets keyWords and calls startSearch, which saves the keyword to history, resets the results
 * and issues one request per rule. The view methods append results whose title contains the
 * keyword, and d counts pageIndex up to rules.size(), then hides the progress bar.
 */
package com.fenvorix.easyplayer.ui.activity.hunt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.LocalDatabase;
import com.bytedance.bdtracker.HistoryStore;
import com.bytedance.bdtracker.TagAdapter;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.EmptyStateAdapter;
import com.bytedance.bdtracker.VodHuntView;
import com.bytedance.bdtracker.SearchListener;
import com.bytedance.bdtracker.HotTagsCallback;
import com.bytedance.bdtracker.VodHuntPresenter;
import com.bytedance.bdtracker.FileUtils;
import com.fenvorix.easy.machine.model.BaseResultModel;
import com.fenvorix.easy.machine.model.BaseRuleModel;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.base.BaseMvpActivity;
import com.fenvorix.easyplayer.binder.VodHuntBinder;
import com.fenvorix.easyplayer.ui.activity.parse.VodParseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 点播搜索页面
 */
public class VodHuntActivity extends BaseMvpActivity<VodHuntPresenter> implements VodHuntView {

    @BindView(R.id.ib_back)
    public AppCompatImageButton mIbBack;
    @BindView(R.id.title)
    public AppCompatTextView mTitle;
    @BindView(R.id.ib_search)
    public AppCompatImageButton mIbSearch;
    @BindView(R.id.et_key_words)
    public AppCompatEditText mEtKeyWords;
    @BindView(R.id.ll_flow_tag)
    public LinearLayout mLlFlowTag;
    @BindView(R.id.fl_history)
    public TagFlowLayout mFlHistory;
    @BindView(R.id.iv_clear_history)
    public AppCompatImageButton mIvClearHistory;
    @BindView(R.id.fl_hot)
    public TagFlowLayout mFlHot;
    @BindView(R.id.ll_loading)
    public LinearLayout mLlLoading;
    @BindView(R.id.progress)
    public ProgressBar mProgress;
    @BindView(R.id.rv_hunt)
    public RecyclerView mRvHunt;

    /**
     * Counts calls to d since the last startSearch, which resets it to 0; progress ends once it
     * reaches rules.size().
     */
    public int pageIndex = 0;
    /**
     * Filled once in initData; while it is empty startSearch refuses to run.
     */
    public List<BaseRuleModel> rules = new ArrayList<>();
    public List<Object> results = new ArrayList<>();
    public EmptyStateAdapter resultAdapter = new EmptyStateAdapter(results);
    public VodHuntBinder huntBinder = new VodHuntBinder();
    public String keyWords;
    public VodHuntPresenter searchPresenter;
    public List<String> historyTags = new ArrayList<>();
    public List<String> hotTags = new ArrayList<>();
    /**
     * Each tag view is inflated fresh from list_item_history and cast to TextView, so that
     * layout's root must be a TextView.
     */
    public TagAdapter historyAdapter = new TagAdapter(historyTags) {
        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            return createTagView((String) o);
        }

        public View createTagView(String text) {
            TextView textView = (TextView) View.inflate(VodHuntActivity.this, R.layout.list_item_history, null);
            textView.setText(text);
            return textView;
        }
    };
    public TagAdapter hotAdapter = new TagAdapter(hotTags) {
        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            return createTagView((String) o);
        }

        public View createTagView(String text) {
            TextView textView = (TextView) View.inflate(VodHuntActivity.this, R.layout.list_item_history, null);
            textView.setText(text);
            return textView;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_vod_hunt;
    }

    @Override
    public void initData() {
        presenter = new VodHuntPresenter();
        presenter.view = this;

        // Disabled records are skipped, so rules holds one model per enabled record, in the order
        // the query returns them.
        List<LocalDatabase.CachedRecord> recordList = LocalDatabase.getInstance(this).queryRecords((String) null);
        for (int i = 0; i < recordList.size(); i++) {
            if (recordList.get(i).enabled) {
                rules.add(new BaseRuleModel(recordList.get(i).value));
            }
        }

        resultAdapter.register(BaseResultModel.class, huntBinder);
        // Tapping a result opens the parse page with that result item as an extra.
        huntBinder.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(this, VodParseActivity.class);
            intent.putExtra(le.a(new byte[]{}, new byte[]{}), item);
            startActivity(intent);
        });
        mRvHunt.setAdapter(resultAdapter);

        keyWords = getIntent().getStringExtra(le.a(new byte[]{}, new byte[]{}));
        // A keyword from the caller is put in the box and searched at once; without one the page
        // waits on the tag area.
        if (!TextUtils.isEmpty(keyWords)) {
            mEtKeyWords.setText(keyWords);
            startSearch();
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs. The text here is not trimmed, unlike the search button path.
        mEtKeyWords.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWords = mEtKeyWords.getText().toString();
                startSearch();
            }
            return false;
        });

        mFlHistory.setAdapter(historyAdapter);
        mFlHot.setAdapter(hotAdapter);

        // position indexes historyTags directly, which matches the shown tags because the adapter
        // was built over this same list.
        mFlHistory.setOnTagClickListener((view, position, parent) -> {
            keyWords = historyTags.get(position);
            mEtKeyWords.setText(keyWords);
            startSearch();
            return false;
        });

        mFlHot.setOnTagClickListener((view, position, parent) -> {
            keyWords = hotTags.get(position);
            mEtKeyWords.setText(keyWords);
            startSearch();
            return false;
        });

        // historyTags is cleared before loadHistory runs, because loadHistory only appends.
        mIvClearHistory.setOnClickListener(v -> {
            presenter.model.clearBlocks();
            historyTags.clear();
            loadHistory();
        });

        loadHistory();
        // Hot tags arrive later through b, which appends them to hotTags and refreshes that
        // adapter.
        presenter.model.fetchData(new HotTagsCallback(presenter));
    }

    /**
     * Appends without clearing, so it is called only while historyTags is empty: at start and
     * right after the clear button empties it.
     */
    public final void loadHistory() {
        List<HistoryStore.HistoryItem> historyItems = presenter.model.getBlockList();
        for (int i = 0; i < historyItems.size(); i++) {
            historyTags.add(historyItems.get(i).text);
        }
        historyAdapter.notifyDataChanged();
    }

    public final void startSearch() {
        // Both checks return before any state changes, so a refused search leaves earlier results
        // and tags on screen.
        if (rules.size() == 0) {
            FileUtils.showToast(this, le.a(new byte[]{}, new byte[]{}));
            return;
        }

        if (TextUtils.isEmpty(keyWords)) {
            FileUtils.showToast(this, le.a(new byte[]{}, new byte[]{}));
            return;
        }

        mLlFlowTag.setVisibility(View.GONE);
        // The keyword goes to history before the cleanup below, so history keeps the text as
        // entered.
        presenter.model.addBlock(keyWords);
        pageIndex = 0;
        results.clear();
        resultAdapter.notifyDataSetChanged();
        mLlLoading.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.VISIBLE);

        // The cleaned keyword overwrites keyWords. That cleaned value is what the binder is given,
        // what each rule is searched with, and what a filters titles by.
        keyWords = keyWords.replace(le.a(new byte[]{}, new byte[]{}), "")
                .replaceAll(le.a(new byte[]{}, new byte[]{}), "");

        huntBinder.setKeyword(keyWords);
        // Answers still due to an earlier search go to its presenter, let go here, and no longer reach the screen.
        if (searchPresenter != null) {
            searchPresenter.view = null;
        }
        searchPresenter = new VodHuntPresenter();
        searchPresenter.view = this;
        // One request per rule, all started together. With 3 rules the title is first formatted
        // with 0 and 3, and d must run 3 times before progress ends.
        for (int i = 0; i < rules.size(); i++) {
            BaseRuleModel model = rules.get(i);
            presenter.model.search(keyWords, model, new SearchListener(searchPresenter, model));
        }
        mTitle.setText(String.format(le.a(new byte[]{}, new byte[]{}), pageIndex, rules.size()));
    }

    @Override
    public void a(List<BaseResultModel> result) {
        for (int i = 0; i < result.size(); i++) {
            // contains is case-sensitive: with keyword "Foo", the title "Foo 2" is kept and "foo
            // 2" is dropped. Matches from each call are appended, so results build up across
            // rules.
            if (result.get(i).getResultTitle().contains(keyWords)) {
                results.add(result.get(i));
            }
        }
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void b(List<String> tags) {
        hotTags.addAll(tags);
        hotAdapter.notifyDataChanged();
    }

    @Override
    public void a(String message) {
        FileUtils.showToast(this, message);
    }

    @Override
    public void d() {
        // Trace with 2 rules: the first call sets pageIndex to 1 and shows 1 and 2; the second
        // sets 2, hides the progress bar and replaces the title with the result count.
        pageIndex = pageIndex + 1;
        mTitle.setText(String.format(le.a(new byte[]{}, new byte[]{}), pageIndex, rules.size()));
        if (pageIndex >= rules.size()) {
            mProgress.setVisibility(View.GONE);
            mTitle.setText(String.format(le.a(new byte[]{}, new byte[]{}), results.size()));
        }
    }

    @OnClick({R.id.ib_back, R.id.ib_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.ib_search) {
            // This path trims the text before searching; the keyboard search action does not.
            keyWords = mEtKeyWords.getText().toString().trim();
            startSearch();
        }
    }
}
