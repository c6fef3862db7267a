package com.bytedance.bdtracker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyStateAdapterObserver extends RecyclerView.AdapterDataObserver {

    public final ItemListPresenter presenter;

    public EmptyStateAdapterObserver(ItemListPresenter adapter) {
        presenter = adapter;
    }

    @Override
    public void onChanged() {
        if (presenter.emptyView == null) return;

        final int itemCount = presenter.items.size();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String countLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemCount;

        if (itemCount == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String stateLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            presenter.emptyView.setVisibility(View.VISIBLE);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String stateLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            presenter.emptyView.setVisibility(View.GONE);
        }
    }
}
