/*
 * Per-item accessibility delegate for a preference list. The owner's default delegate fills in the
 * node info first; then the Preference at the host's adapter position adds its own. Actions go
 * straight to the default delegate.
 */
package com.bytedance.bdtracker;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

public class ItemAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final PreferenceRecyclerAccessibilityDelegate owner;

    public ItemAccessibilityDelegate(PreferenceRecyclerAccessibilityDelegate owner) {
        super(AccessibilityDelegateWrapper.DEFAULT_DELEGATE);
        this.owner = owner;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        owner.defaultDelegate.onInitializeAccessibilityNodeInfo(host, info);
        int position = owner.recyclerView.e(host);

        RecyclerView.Adapter adapter = owner.recyclerView.getAdapter();
        // Only a PreferenceItemAdapter can map a position to a Preference; other adapters keep the
        // default info.
        if (!(adapter instanceof PreferenceItemAdapter)) {
            return;
        }
        PreferenceItemAdapter mAdapter = ((PreferenceItemAdapter) adapter);
        Preference preference = mAdapter.getItem(position);

        // If no preference is found for the position, the info stays as the default delegate
        // filled it.
        if (preference == null) {
            return;
        }

        preference.a(info);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return owner.defaultDelegate.performAccessibilityAction(host, action, args);
    }

}
