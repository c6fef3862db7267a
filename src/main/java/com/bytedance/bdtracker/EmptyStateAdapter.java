/*
 * Multi-type adapter that keeps a reference to its item list and an empty-state view. Setting that
 * view hooks an EmptyStateAdapterObserver onto this adapter.
 */
package com.bytedance.bdtracker;

import android.view.View;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class EmptyStateAdapter extends MultiTypeAdapter {
    public List<?> items;
    public View emptyView;

    public EmptyStateAdapter(List<?> items) {
        super(items);
        this.items = items;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Each call registers another observer, so repeated calls stack observers on the same
        // adapter.
        registerAdapterDataObserver(new EmptyStateAdapterObserver(this));
    }
}
