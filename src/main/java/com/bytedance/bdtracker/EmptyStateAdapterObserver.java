/*
 * Watches an adapter's data and shows the presenter's empty view when it holds no items, hiding it
 * otherwise.
 */
package com.bytedance.bdtracker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyStateAdapterObserver extends RecyclerView.AdapterDataObserver {

    public final EmptyStateAdapter presenter;

    public EmptyStateAdapterObserver(EmptyStateAdapter adapter) {
        presenter = adapter;
    }

    @Override
    public void onChanged() {
        // Without an empty view there is nothing to toggle.
        if (presenter.emptyView == null) return;

        final int itemCount = presenter.items.size();
        le.a(new byte[]{}, new byte[]{});
        String countLog = le.a(new byte[]{}, new byte[]{}) + itemCount;

        // GONE rather than INVISIBLE, so the empty view takes no layout space while items exist.
        // Only full-change notifications reach this method; range callbacks keep their default
        // no-op.
        if (itemCount == 0) {
            le.a(new byte[]{}, new byte[]{});
            String stateLog = le.a(new byte[]{}, new byte[]{}) + itemCount
                    + le.a(new byte[]{}, new byte[]{});

            presenter.emptyView.setVisibility(View.VISIBLE);
        } else {
            le.a(new byte[]{}, new byte[]{});
            String stateLog = le.a(new byte[]{}, new byte[]{}) + itemCount
                    + le.a(new byte[]{}, new byte[]{});

            presenter.emptyView.setVisibility(View.GONE);
        }
    }
}
