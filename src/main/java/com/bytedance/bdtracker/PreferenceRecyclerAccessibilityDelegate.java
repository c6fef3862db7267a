/*
 * RecyclerView accessibility delegate that hands out one shared ItemAccessibilityDelegate for
 * items. It keeps the superclass's default item delegate so item nodes start from the default
 * info.
 */
package com.bytedance.bdtracker;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class PreferenceRecyclerAccessibilityDelegate extends RecyclerAccessibilityDelegate {
    public final AccessibilityDelegateWrapper defaultDelegate;

    public final AccessibilityDelegateWrapper itemDelegate;

    public final RecyclerView recyclerView;

    public PreferenceRecyclerAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        // The item delegate reads this field through its owner each time it handles a node.
        defaultDelegate = defaultItemDelegate;
        itemDelegate = new ItemAccessibilityDelegate(this);
        this.recyclerView = recyclerView;
    }

    @Override
    public AccessibilityDelegateWrapper getItemDelegate() {
        return itemDelegate;
    }
}
