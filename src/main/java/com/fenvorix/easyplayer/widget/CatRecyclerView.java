/*
 * A RecyclerView that lays itself out as a horizontal strip and fills itself from a
 * CategoryListAdapter it creates. Each constructor calls setupView right after the superclass
 * constructor, so the adapter already exists when getCatAdapter is first called.
 */
package com.fenvorix.easyplayer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvorix.easyplayer.adapter.CategoryListAdapter;

public class CatRecyclerView extends RecyclerView {
    public CategoryListAdapter catAdapter;

    public CatRecyclerView(@NonNull Context context) {
        super(context);
        setupView(context);
    }

    /**
     * Being final, it cannot be overridden by a subclass whose fields would not yet be set when a
     * constructor calls it. The layout manager is built with VERTICAL and then switched, so the
     * list ends up horizontal and not reversed.
     */
    public final void setupView(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(linearLayoutManager);
        catAdapter = new CategoryListAdapter(context);
        this.setAdapter(catAdapter);
    }

    public CategoryListAdapter getCatAdapter() {
        return catAdapter;
    }

    public CatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public CatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

}
