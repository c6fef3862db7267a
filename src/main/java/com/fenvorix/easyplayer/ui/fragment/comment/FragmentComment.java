/*
 * Shows a paged list of comment items with pull-to-refresh and load-more, opens an HTML screen for
 * a tapped item, and opens the search screen from the search button. lazyLoad creates the
 * presenter, links it back to this fragment as its view, registers the item binder on the adapter
 * and attaches both refresh listeners before calling autoRefresh, which starts the first page
 * request. Replies come back through the two a overloads: one appends a page of items, the other
 * shows an error and rolls back the page counter. The items list is shared with the adapter, so
 * each change to it is followed by notifyDataSetChanged.
 */
package com.fenvorix.easyplayer.ui.fragment.comment;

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
import com.bytedance.bdtracker.LazyFragment;
import com.bytedance.bdtracker.CommentView;
import com.bytedance.bdtracker.CommentCallback;
import com.bytedance.bdtracker.CommentPresenter;
import com.bytedance.bdtracker.FileUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.binder.CommentItemBinder;
import com.fenvorix.easyplayer.model.CommentDataModel;
import com.fenvorix.easyplayer.ui.activity.html.HtmlFormatterActivity;
import com.fenvorix.easyplayer.ui.activity.hunt.VodHuntActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 碎语碎片
 */
public class FragmentComment extends LazyFragment<CommentPresenter> implements CommentView {

    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.ib_search)
    public AppCompatImageButton mIbSearch;
    @BindView(R.id.rv_comment)
    public RecyclerView mRvComment;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.tv_error)
    public AppCompatTextView mTvError;
    @BindView(R.id.empty_view)
    public LinearLayout mEmptyView;
    /**
     * Backing list handed to the adapter below; the adapter reads this same list, so it is changed
     * in place here rather than swapped.
     */
    public List<Object> items = new ArrayList<>();
    public CommentItemBinder commentBinder = new CommentItemBinder();
    public EmptyStateAdapter adapter = new EmptyStateAdapter(items);
    //默认为第一页
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void lazyLoad() {
        presenter = new CommentPresenter();
        // Set before any request is sent, because each callback only receives the presenter, which
        // reaches this fragment through this field.
        presenter.view = this;

        mTvTitle.setTypeface(AppUtils.loadTypeface(getViewContext()));

        commentBinder.setOnItemClickListener((position, bean) -> {
            le.a(new byte[]{}, new byte[]{});
            String url = le.a(new byte[]{}, new byte[]{}) + bean.getCinecism().getBody_url();
            Intent intent = new Intent(getViewContext(), HtmlFormatterActivity.class);
            intent.putExtra(le.a(new byte[]{}, new byte[]{}), bean.getCinecism().getTitle());
            intent.putExtra(le.a(new byte[]{}, new byte[]{}), bean.getCinecism().getBody_url());
            CommentDataModel.ArrayBean.MediaInfoBean media_info = bean.getMedia_info();
            // Media info can be missing on an item; the name extra is added only when it is
            // present.
            if (media_info != null) {
                intent.putExtra(le.a(new byte[]{}, new byte[]{}), media_info.getName());
            }
            startActivity(intent);
        });
        adapter.register(CommentDataModel.ArrayBean.class, commentBinder);
        adapter.setEmptyView(mEmptyView);
        mRvComment.setAdapter(adapter);

        mSrl.setOnRefreshListener(refreshLayout -> { //下拉刷新
            // A refresh restarts at page 1 and empties the list first, so the rows of the new
            // first page are not appended after stale ones.
            page = 1;
            items.clear();
            adapter.notifyDataSetChanged();

            presenter.model.requestPage(page, new CommentCallback(presenter));
        });

        mSrl.setOnLoadMoreListener(refreshLayout -> { //上拉加载
            // Load-more advances the page before requesting it; if that request fails, a(String)
            // steps it back.
            page++;
            presenter.model.requestPage(page, new CommentCallback(presenter));
        });

        //开始刷新
        mSrl.autoRefresh();
    }

    @OnClick(R.id.ib_search)
    public void onViewClicked() {
        startActivity(new Intent(getViewContext(), VodHuntActivity.class));
    }

    @Override
    public void a(CommentDataModel model) {
        mSrl.finishRefresh(true);
        mSrl.finishLoadMore(true);
        // When the reply says there are no more pages, further pull-up gestures stop requesting.
        mSrl.setNoMoreData(!model.isHas_more());

        // Rows are appended rather than replaced; the refresh listener already emptied the list,
        // so page 1 starts from nothing and later pages extend it.
        items.addAll(model.getArray());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void a(String info) {
        mTvError.setText(info);
        mSrl.finishRefresh(false);
        mSrl.finishLoadMore(false);
        // Only a failed load-more is rolled back and toasted: if page 3 fails, page returns to 2
        // and the next pull-up asks for 3 again. A failed page 1 leaves page at 1 and shows only
        // the error text.
        if (page != 1) {
            page--;
            FileUtils.showToast(getViewContext(), info);
        }
    }
}
