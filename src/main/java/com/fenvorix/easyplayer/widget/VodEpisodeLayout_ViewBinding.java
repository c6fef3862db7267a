/*
 * Binds the episode RecyclerView of a VodEpisodeLayout and clears it again on unbind. Each binding
 * can be unbound only once.
 */
package com.fenvorix.easyplayer.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class VodEpisodeLayout_ViewBinding implements Unbinder {
    public VodEpisodeLayout target;

    public VodEpisodeLayout_ViewBinding(VodEpisodeLayout target, View source) {
        this.target = target;

        // Throws if the layout has no vod_class_list_recycler view or that view is not a
        // RecyclerView. The description argument goes into that error.
        target.mRvEpisode = Utils.findRequiredViewAsType(source, R.id.vod_class_list_recycler, le.a(
                new byte[]{},
                new byte[]{}
        ), RecyclerView.class);
    }

    @Override
    public void unbind() {
        VodEpisodeLayout target = this.target;
        // A second unbind finds target null and throws, so the view field is cleared only once.
        if (target == null) throw new IllegalStateException(le.a(
                new byte[]{},
                new byte[]{}
        ));
        this.target = null;

        target.mRvEpisode = null;
    }
}
