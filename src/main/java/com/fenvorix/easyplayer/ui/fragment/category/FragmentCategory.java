/*
 * Shows a paged list of results filtered by five category lists (from, type, area, year, sort).
 * loadData sends the selected links and the current page number to the presenter's model, and the
 * two a callbacks either append the results or show an error. Setup happens once in lazyLoad,
 * which wires the adapters and listeners before it starts the first refresh. A refresh resets
 * pageIndex to 1 and clears dataList, while load-more advances pageIndex; each change to dataList
 * is followed by notifyDataSetChanged.
 */
package com.fenvorix.easyplayer.ui.fragment.category;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.EmptyStateAdapter;
import com.bytedance.bdtracker.CategoryView;
import com.bytedance.bdtracker.SearchRequester;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.LazyFragment;
import com.bytedance.bdtracker.CategoryCallback;
import com.bytedance.bdtracker.CategoryPresenter;
import com.bytedance.bdtracker.FromCategories;
import com.bytedance.bdtracker.TypeCategories;
import com.bytedance.bdtracker.AreaCategories;
import com.bytedance.bdtracker.YearCategories;
import com.bytedance.bdtracker.SortCategories;
import com.bytedance.bdtracker.FileUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.adapter.CategoryListAdapter;
import com.fenvorix.easyplayer.binder.CategoryItemBinder;
import com.fenvorix.easyplayer.model.CategoryDataModel;
import com.fenvorix.easyplayer.model.CategoryModel;
import com.fenvorix.easyplayer.ui.activity.hunt.VodHuntActivity;
import com.fenvorix.easyplayer.widget.CatRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentCategory extends LazyFragment<CategoryPresenter> implements CategoryView, CategoryListAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.ib_search)
    public AppCompatImageButton mIbSearch;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.crv_from)
    public CatRecyclerView mCrvFrom;
    @BindView(R.id.crv_type)
    public CatRecyclerView mCrvType;
    @BindView(R.id.crv_area)
    public CatRecyclerView mCrvArea;
    @BindView(R.id.crv_year)
    public CatRecyclerView mCrvYear;
    @BindView(R.id.crv_sort)
    public CatRecyclerView mCrvSort;
    @BindView(R.id.appbar_main)
    public AppBarLayout mAppbarMain;
    @BindView(R.id.rv_playList)
    public RecyclerView mRvPlayList;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.tv_error_info)
    public AppCompatTextView mTvError;
    @BindView(R.id.empty_view)
    public LinearLayout mEmptyView;

    /**
     * Page to request next: starts at 1, is reset by refresh, raised by load-more and stepped back
     * when a later page fails.
     */
    public int pageIndex = 1;
    public List<Object> dataList = new ArrayList<>();
    public EmptyStateAdapter adapter = new EmptyStateAdapter(dataList);
    public CategoryItemBinder itemBinder = new CategoryItemBinder();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void lazyLoad() {
        // Created here and linked to this fragment before the refresh at the end of this method
        // sends the first request.
        presenter = new CategoryPresenter();
        presenter.view = this;
        adapter.register(CategoryDataModel.DataBean.class, itemBinder);
        // Tapping a result opens the search screen with the item's title as an extra.
        itemBinder.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(getViewContext(), VodHuntActivity.class);
            intent.putExtra(le.a(new byte[]{}, new byte[]{}), item.getTitle());
            startActivity(intent);
        });
        adapter.setEmptyView(mEmptyView);
        mRvPlayList.setAdapter(adapter);
        mTvTitle.setTypeface(AppUtils.loadTypeface(getViewContext()));

        // Adds one tab per FromCategories entry, titled with its title; a new FromCategories is
        // built for each size check and each get.
        for (int i = 0; i < new FromCategories().size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(new FromCategories().get(i).getTitle()));
        }

        mCrvFrom.getCatAdapter().addCategories(new FromCategories());
        mCrvFrom.getCatAdapter().setOnItemClickListener(this);
        mCrvType.getCatAdapter().addCategories(new TypeCategories());
        mCrvType.getCatAdapter().setOnItemClickListener(this);
        mCrvArea.getCatAdapter().addCategories(new AreaCategories());
        mCrvArea.getCatAdapter().setOnItemClickListener(this);
        mCrvYear.getCatAdapter().addCategories(new YearCategories());
        mCrvYear.getCatAdapter().setOnItemClickListener(this);
        mCrvSort.getCatAdapter().addCategories(new SortCategories());
        mCrvSort.getCatAdapter().setOnItemClickListener(this);
        mSrl.finishRefresh(0);
        // Pull-to-refresh starts over with page 1 and an empty list, then requests again using the
        // current filter selections.
        mSrl.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            dataList.clear();
            adapter.notifyDataSetChanged();
            loadData();
        });
        mSrl.setOnLoadMoreListener(refreshLayout -> { // 监听加载事件
            pageIndex++;
            loadData();
        });
        // Comes after the listeners are attached, so this automatic refresh goes through the
        // refresh listener and loads page 1.
        mSrl.autoRefresh();
    }

    /**
     * Reads the selected link from each filter list in a fixed order and requests pageIndex
     * through the presenter's model cast to SearchRequester, handing the reply to a
     * CategoryCallback built on the presenter.
     */
    public final void loadData() { // 获取筛选后的分类和索引加载列表数据
        String fromLink = mCrvFrom.getCatAdapter().getSelectedCategory().getLink();
        String typeLink = mCrvType.getCatAdapter().getSelectedCategory().getLink();
        String areaLink = mCrvArea.getCatAdapter().getSelectedCategory().getLink();
        String yearLink = mCrvYear.getCatAdapter().getSelectedCategory().getLink();
        String sortLink = mCrvSort.getCatAdapter().getSelectedCategory().getLink();
        ((SearchRequester) presenter.model).requestPage(fromLink, typeLink, areaLink, yearLink, sortLink, pageIndex, new CategoryCallback(presenter));
    }

    @OnClick(R.id.ib_search)
    public void onViewClicked() { //to searchActivity
        startActivity(new Intent(getViewContext(), VodHuntActivity.class));
    }

    /**
     * A tap in any of the five filter lists refreshes, so the list restarts at page 1 with the new
     * selection.
     */
    @Override
    public void onItemClick(int position, CategoryModel item) {
        mSrl.autoRefresh(); // 点击刷新
    }

    @Override
    public void a(CategoryDataModel categoryDataModel) {
        mSrl.finishRefresh(true); // 刷新完成
        mSrl.finishLoadMore(true); // 加载完成
        if (categoryDataModel.getData() != null) {
            mSrl.setNoMoreData(!(categoryDataModel.getData().size() >= 20)); // 如果没有更多数据就不能加载更多
            dataList.addAll(categoryDataModel.getData()); // 添加集合
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void a(String error) {
        mTvError.setText(error);
        mSrl.finishRefresh(false);
        mSrl.finishLoadMore(false);
        if (pageIndex != 1) {
            pageIndex--;
            FileUtils.showToast(getViewContext(), error);
        }
    }
}
