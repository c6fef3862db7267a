// Stands in for the flow layout library's TagFlowLayout: shows the views its adapter gives and reports tag clicks.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.bdtracker.TagAdapter;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    public TagAdapter adapter;
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            int position = i;
            View view = adapter.getView(this, i, adapter.getItem(i));
            // The returned boolean is ignored; the library's TagFlowLayout also toggles tag
            // selection on click.
            view.setOnClickListener(v -> onTagClickListener.onTagClick(v, position, this));
            addView(view);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
