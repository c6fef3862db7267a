package com.bytedance.bdtracker;

import android.view.View;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class lg0 extends MultiTypeAdapter {
    public List<?> items;
    public View emptyView;

    public lg0(List<?> items) {
        super(items);
        this.items = items;
    }

    public <T> void a(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        register(clazz, binder);
    }

    public void a(View emptyView) {
        this.emptyView = emptyView;
        registerAdapterDataObserver(new EmptyStateAdapterObserver(this));
    }
}
