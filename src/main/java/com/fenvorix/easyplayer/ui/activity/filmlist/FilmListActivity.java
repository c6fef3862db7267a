/*
 * Shows a paged film list for one category, fetching pages through the presenter's model and
 * appending them to an item list behind a multi-type adapter. initView reads the category and
 * header title from the intent, creates the presenter, registers binders for entries and the
 * header, then triggers an automatic refresh. A refresh resets to page 1 and clears the items,
 * while load more moves to the next page; both request that page with a FilmListCallback. Results
 * come back through the two a methods: success appends the header on the first page plus the
 * entries, and failure shows the error and rolls back the page counter.
 */
package com.fenvorix.easyplayer.ui.activity.filmlist;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.EmptyStateAdapter;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.FilmListView;
import com.bytedance.bdtracker.FilmListCallback;
import com.bytedance.bdtracker.FilmListPresenter;
import com.bytedance.bdtracker.FileUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.base.BaseMvpActivity;
import com.fenvorix.easyplayer.binder.FilmlistBinder;
import com.fenvorix.easyplayer.binder.FilmlistHeaderBinder;
import com.fenvorix.easyplayer.model.FilmlistModel;
import com.fenvorix.easyplayer.ui.activity.hunt.VodHuntActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilmListActivity extends BaseMvpActivity<FilmListPresenter> implements FilmListView, OnRefreshListener, OnLoadMoreListener, FilmlistBinder.OnItemClickListener {
    public String category;

    @BindView(R.id.empty_view)
    public LinearLayout mEmptyView;

    @BindView(R.id.ib_back)
    public AppCompatImageButton mIbBack;

    @BindView(R.id.rv_film)
    public RecyclerView mRvFilm;

    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;

    @BindView(R.id.tv_error)
    public AppCompatTextView mTvError;

    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;

    /**
     * Kept as a field so initView can attach the item click listener after registering it.
     */
    public FilmlistBinder listBinder = new FilmlistBinder();

    /**
     * Mixed list holding at most one header item followed by film entries; each change to it is
     * followed by notifyDataSetChanged.
     */
    public List<Object> items = new ArrayList<>();

    public EmptyStateAdapter adapter = new EmptyStateAdapter(items);

    /**
     * One-based number of the page last requested: reset by refresh, incremented by load more, and
     * decremented when a later page fails.
     */
    public int page = 1;

    // Pull to refresh: reload from the first page.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.page = 1;
        // The list is cleared before the request, so a failed refresh leaves it empty.
        this.items.clear();
        this.adapter.notifyDataSetChanged();
        // The callback is built from the presenter, whose view field initView sets to this
        // activity.
        this.presenter.model.requestPage(this.category, this.page, new FilmListCallback(this.presenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filmlist;
    }

    // Load more: fetch the next page.
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request and undone in a(String) on failure, so the next load more
        // retries the same page. Example: loading page 3 fails, page drops back to 2, and the next
        // swipe asks for 3 again.
        this.page++;
        this.presenter.model.requestPage(this.category, this.page, new FilmListCallback(this.presenter));
    }

    @OnClick({R.id.ib_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        this.mTvTitle.setTypeface(AppUtils.loadTypeface(this));
        this.category = getIntent().getStringExtra(le.a(new byte[]{}, new byte[]{}));
        String title = getIntent().getStringExtra(le.a(new byte[]{}, new byte[]{}));
        // The presenter must exist before autoRefresh below runs onRefresh, which reads
        // presenter.model.
        this.presenter = new FilmListPresenter();
        this.presenter.view = this;
        // Entries and the header bean use separate binders; the header binder gets the title read
        // from the intent.
        this.adapter.register(FilmlistModel.DataBean.ListBean.class, this.listBinder);
        this.adapter.register(FilmlistModel.DataBean.InfoBean.class, new FilmlistHeaderBinder(title));
        this.adapter.setEmptyView(this.mEmptyView);
        this.mRvFilm.setAdapter(this.adapter);
        this.listBinder.setOnItemClickListener(this);
        this.mSrl.finishRefresh(0);
        this.mSrl.setOnRefreshListener(this);
        this.mSrl.setOnLoadMoreListener(this);
        // autoRefresh runs onRefresh through the listener set above, so the first page loads by
        // the same path as a manual pull.
        this.mSrl.autoRefresh();
    }

    @Override
    public void onItemClick(int position, FilmlistModel.DataBean.ListBean data) {
        // Only the film's name is passed to VodHuntActivity.
        Intent intent = new Intent(this, VodHuntActivity.class);
        intent.putExtra(le.a(new byte[]{}, new byte[]{}), data.getName());
        startActivity(intent);
    }

    @Override
    public void a(FilmlistModel filmlist) {
        // Both are finished because this result may answer either a refresh or a load more.
        this.mSrl.finishRefresh(true);
        this.mSrl.finishLoadMore(true);
        // The header item goes first, only on the first page.
        if (this.page == 1) {
            // singletonList wraps the single info object, so on page 1 it becomes the first item,
            // ahead of the entries.
            this.items.addAll(Collections.singletonList(filmlist.getData().getInfo()));
        }
        // Entries are appended, so page 2's items follow page 1's.
        this.items.addAll(filmlist.getData().getList());
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void a(String error) {
        // The error text is set on every failure, whichever page failed.
        this.mTvError.setText(error);
        this.mSrl.finishRefresh(false);
        this.mSrl.finishLoadMore(false);
        // A failed later page keeps the items already shown, so the page counter is rolled back
        // and a toast repeats the message. A failed first page gets no toast, and page stays at 1.
        if (this.page != 1) {
            this.page--;
            FileUtils.showToast(this, error);
        }
    }
}
