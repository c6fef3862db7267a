/*
 * Shows a titled panel whose RecyclerView lists BaseVodModel items through a MultiTypeAdapter,
 * with one VodListBinder rendering every row. Each constructor creates the item list, the adapter
 * and the binder. initView then inflates the panel, binds the views and attaches the adapter.
 * Afterwards, callers set the title, subtitle and copy-all action, and append rows with addItems.
 * setChecked moves the selection, storing the position in the binder and scrolling to it. Click
 * and long-click listeners go straight to the binder.
 */
package com.fenvorix.easyplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvorix.easy.machine.model.BaseVodModel;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.binder.VodListBinder;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * VOD列表布局
 */
public class VodListLayout extends FrameLayout {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_copy_all)
    public TextView mTvCopyAll;
    @BindView(R.id.rv_down)
    public RecyclerView mRvDown;
    @BindView(R.id.tv_sub_title)
    public TextView mTvSubTitle;
    public List<Object> items;
    public MultiTypeAdapter adapter;
    public VodListBinder binder;

    public VodListLayout(Context context) {
        super(context);
        // The list, adapter and binder must exist before initView runs, because initView registers
        // the binder and hands the adapter to the RecyclerView.
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        binder = new VodListBinder();
        initView(context);
    }

    public VodListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        binder = new VodListBinder();
        initView(context);
    }

    public VodListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        binder = new VodListBinder();

        initView(context);
    }

    public final void initView(Context context) {
        View v = View.inflate(context, R.layout.layout_vod_panel, this);
        // In the layout editor, binding and adapter setup are skipped. The bound views stay null
        // there, so the setters below would fail.
        if (!isInEditMode()) {
            ButterKnife.bind(this, v);
            // Copy-all stays hidden until setCopyAllAction supplies its text and click handler.
            mTvCopyAll.setVisibility(GONE);
            adapter.register(BaseVodModel.class, binder);
            mRvDown.setAdapter(adapter);
        }
    }

    public VodListBinder getBinder() {
        return binder;
    }

    public void setChecked(int checked) {
        // The position is stored in the binder first, then the list scrolls so that row is on
        // screen. For example, setChecked(5) marks row 5 and scrolls to it.
        binder.setSelectedPosition(checked);
        mRvDown.scrollToPosition(checked);
    }

    public void setOnItemClickListener(VodListBinder.OnItemClickListener onItemClickListener) {
        binder.setOnItemClickListener(onItemClickListener);
    }

    public void setOnItemLongClickListener(VodListBinder.OnItemLongClickListener listener){
        binder.setOnItemLongClickListener(listener);
    }

    public void setSubTitle(String subTitle) {
        mTvSubTitle.setVisibility(VISIBLE);
        mTvSubTitle.setText(subTitle);
    }

    public void setTitle(String text) {
        mTvTitle.setText(text);
    }

    public void setCopyAllAction(String text, OnClickListener onClickListener) {
        mTvCopyAll.setVisibility(VISIBLE);
        mTvCopyAll.setText(text);
        mTvCopyAll.setOnClickListener(onClickListener);
    }

    /**
     * Appends to the list the adapter was built over and redraws every row, with no duplicate
     * check. A null argument makes addAll throw NullPointerException.
     */
    public void addItems(List<BaseVodModel> items) {
        this.items.addAll(items);
        adapter.notifyDataSetChanged();

    }

}
