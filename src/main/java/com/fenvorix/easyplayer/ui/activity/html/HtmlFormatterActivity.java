/*
 * Shows a page whose contents are fetched from a URL passed in the launching Intent, listing text
 * and picture entries in a RecyclerView. initData reads the title, keyword and URL extras and
 * registers one binder per entry class on the adapter. It then creates the presenter, points its
 * view at this activity and starts formatPage with a callback built around that presenter. The
 * view methods take either a list of entries, which is appended to the shared items list, or an
 * error string for the error text; both hide the progress bar.
 */
package com.fenvorix.easyplayer.ui.activity.html;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.HtmlFormatterView;
import com.bytedance.bdtracker.HtmlFormatterCallback;
import com.bytedance.bdtracker.HtmlFormatterPresenter;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.EmptyStateAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.base.BaseMvpActivity;
import com.fenvorix.easyplayer.binder.FormatPictureBinder;
import com.fenvorix.easyplayer.binder.FormatStringBinder;
import com.fenvorix.easyplayer.model.FormatData;
import com.fenvorix.easyplayer.ui.activity.hunt.VodHuntActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * HTML格式化页面
 */
public class HtmlFormatterActivity extends BaseMvpActivity<HtmlFormatterPresenter> implements HtmlFormatterView {

    @BindView(R.id.ib_back)
    public AppCompatImageButton mIbBack;
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.ib_search)
    public FloatingActionButton mIbSearch;
    @BindView(R.id.rv_comment)
    public RecyclerView mRvComment;
    @BindView(R.id.pb_loading)
    public ProgressBar mPbLoading;
    @BindView(R.id.tv_error)
    public AppCompatTextView mTvError;
    @BindView(R.id.empty_view)
    public LinearLayout mEmptyView;

    /**
     * The adapter is built over this same list, so appending here and calling notifyDataSetChanged
     * is how entries reach the screen.
     */
    public List<Object> items = new ArrayList<>();
    public EmptyStateAdapter adapter = new EmptyStateAdapter(items);
    public String keyWords;
    public String title;
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_html_formatter;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra(le.a(new byte[]{}, new byte[]{}));
        keyWords = getIntent().getStringExtra(le.a(new byte[]{}, new byte[]{}));
        url = getIntent().getStringExtra(le.a(new byte[]{}, new byte[]{}));
        mTvTitle.setText(title);

        // With no keywords there is nothing to pass to the search page, so the search button stays
        // hidden.
        if (TextUtils.isEmpty(keyWords)) {
            mIbSearch.hide();
        } else {
            mIbSearch.show();
        }

        adapter.register(FormatData.FormatString.class, new FormatStringBinder(this));
        adapter.register(FormatData.FormatPicture.class, new FormatPictureBinder());
        adapter.setEmptyView(mEmptyView);
        mRvComment.setAdapter(adapter);

        // The view is set before formatPage is called, because the callback is built around this
        // presenter instance.
        presenter = new HtmlFormatterPresenter();
        presenter.view = this;
        presenter.model.formatPage(url, new HtmlFormatterCallback(presenter));
    }

    @OnClick({R.id.ib_back, R.id.ib_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.ib_search) {
            // Hands the keywords read in initData to the search page, unchanged.
            Intent intent = new Intent(this, VodHuntActivity.class);
            intent.putExtra(le.a(new byte[]{}, new byte[]{}), keyWords);
            startActivity(intent);
        }
    }

    @Override
    public void a(List<FormatData> data) {
        // Type 0 is taken as text and every other value as a picture, so entries keep their order.
        // For example, types [0, 2, 0] append string, picture, string. Nothing is cleared first,
        // so a second call adds to what is already listed.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 0) {
                items.add(data.get(i).getFormatString());
            } else {
                items.add(data.get(i).getFormatPicture());
            }
        }
        adapter.notifyDataSetChanged();
        mPbLoading.setVisibility(View.GONE);
    }

    @Override
    public void a(String error) {
        // On failure the current items stay as they are; only the message and the spinner change.
        mTvError.setText(error);
        mPbLoading.setVisibility(View.GONE);
    }
}
