/*
 * Shows paged collections of film lists grouped under category tabs, with pull-to-refresh,
 * load-more, a tap that opens the film list screen and a search button. lazyLoad creates the
 * presenter and links it to this fragment, registers the binder, builds one tab per entry of
 * categories, and attaches the tab and refresh listeners before calling autoRefresh. Choosing a
 * tab stores its title in currentCategory and triggers a refresh, which resets the page to 1,
 * clears the list and requests that category through the presenter's model cast to
 * CachedGetRequest. Replies come back through the two a overloads, which either append a page or
 * show an error and roll back the page counter.
 */
package com.fenvorix.easyplayer.ui.fragment.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.PlaylistView;
import com.bytedance.bdtracker.CachedGetRequest;
import com.bytedance.bdtracker.PlaylistCallback;
import com.bytedance.bdtracker.PlaylistPresenter;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.EmptyStateAdapter;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.LazyFragment;
import com.bytedance.bdtracker.FileUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.binder.PlaylistBinder;
import com.fenvorix.easyplayer.model.CategoryModel;
import com.fenvorix.easyplayer.model.RecommendModel;
import com.fenvorix.easyplayer.ui.activity.filmlist.FilmListActivity;
import com.fenvorix.easyplayer.ui.activity.hunt.VodHuntActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 合辑
 */
public class FragmentPlaylist extends LazyFragment<PlaylistPresenter> implements PlaylistView {

    public static final String argKey = le.a(new byte[]{}, new byte[]{});
    @BindView(R.id.rv_play_list)
    public RecyclerView mRvPlayList;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.ib_search)
    public AppCompatImageButton mIbSearch;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.tv_error)
    public AppCompatTextView mTvError;
    @BindView(R.id.empty_view)
    public LinearLayout mEmptyView;
    public int page = 1;
    public List<Object> items = new ArrayList<>();
    public EmptyStateAdapter adapter = new EmptyStateAdapter(items);
    public PlaylistBinder playlistBinder = new PlaylistBinder();
    public List<CategoryModel> categories = Arrays.asList(new CategoryModel[]{});
    /**
     * Category used by every request; it starts from the first entry's title and changes only when
     * a tab is selected.
     */
    public String currentCategory = categories.get(0).getTitle();

    /**
     * The selected position travels in the arguments bundle, so it is kept when the system
     * recreates the fragment.
     */
    public static FragmentPlaylist newInstance(int selectPosition) {
        FragmentPlaylist fragmentDrama = new FragmentPlaylist();
        Bundle args = new Bundle();
        args.putInt(le.a(new byte[]{}, new byte[]{}), selectPosition);
        fragmentDrama.setArguments(args);
        return fragmentDrama;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playlist;
    }

    @Override
    public void lazyLoad() {
        mTvTitle.setTypeface(AppUtils.loadTypeface(getViewContext()));

        presenter = new PlaylistPresenter();
        // Set before any request, since each callback is built from the presenter and reaches this
        // fragment only through this field.
        presenter.view = this;

        adapter.register(RecommendModel.DataBean.ItemListBean.class, playlistBinder);
        adapter.setEmptyView(mEmptyView);
        mRvPlayList.setAdapter(adapter);
        // Tapping a collection opens the film list screen, passing the collection's id and name as
        // extras.
        playlistBinder.setOnItemClickListener((position, bean) -> {
            Intent intent = new Intent(getViewContext(), FilmListActivity.class);
            intent.putExtra(le.a(new byte[]{}, new byte[]{}), bean.getMovie_list_id());
            intent.putExtra(le.a(new byte[]{}, new byte[]{}), bean.getMovie_list_name());
            startActivity(intent);
        });

        //初始化tabLayout
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(categories.get(i).getTitle());
            mTabLayout.addTab(tab);
        }

        // Registered after the tabs are added, so building the tabs does not reach this listener;
        // only later selections switch category.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes categories directly, because the tabs were added in the
                // same order as the list.
                currentCategory = categories.get(tab.getPosition()).getTitle();
                //开始刷新
                mSrl.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Ends any refresh state with no delay before the listeners are attached.
        mSrl.finishRefresh(0);
        mSrl.setOnRefreshListener(refreshLayout -> { //下拉刷新
            // A refresh restarts at page 1 and empties the list first, so a new category's rows
            // never follow the previous category's.
            page = 1;
            items.clear();
            adapter.notifyDataSetChanged();

            ((CachedGetRequest) presenter.model).sendCachedGet(currentCategory,
                    le.a(new byte[]{}, new byte[]{}),
                    page,
                    new PlaylistCallback(presenter));
        });

        mSrl.setOnLoadMoreListener(refreshLayout -> { //上拉加载
            // Load-more advances the page before requesting it for the current category; a failure
            // steps it back in a(String).
            page++;
            ((CachedGetRequest) presenter.model).sendCachedGet(currentCategory,
                    le.a(new byte[]{}, new byte[]{}),
                    page,
                    new PlaylistCallback(presenter));
        });

        //开始刷新
        mSrl.autoRefresh();
    }

    @OnClick(R.id.ib_search)
    public void onViewClicked() {
        startActivity(new Intent(getViewContext(), VodHuntActivity.class));
    }

    @Override
    public void a(RecommendModel model) {
        mSrl.finishRefresh(true);
        mSrl.finishLoadMore(true);
        //当前页返回的item小于24条则不再请求下一页
        mSrl.setNoMoreData(model.getData().getItem_list().size() < 24);

        // With the 24-row page size, a reply of 24 rows keeps load-more on while 23 rows marks the
        // end; the rows are appended after those already shown.
        items.addAll(model.getData().getItem_list());
        adapter.notifyDataSetChanged();

        String message = le.a(new byte[]{}, new byte[]{}) + model.toString();
    }

    @Override
    public void a(String info) {
        mTvError.setText(info);
        mSrl.finishRefresh(false);
        mSrl.finishLoadMore(false);
        // Only a failed load-more is rolled back and toasted: if page 4 fails, page returns to 3
        // so the next pull-up asks for 4 again. A failed first page only shows the error text.
        if (page != 1) {
            page--;
            FileUtils.showToast(getViewContext(), info);
        }
    }
}
