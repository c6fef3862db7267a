/*
 * Binds the name text view of a VodEpisodeLayout row holder and clears it again on unbind. Each
 * binding can be unbound only once.
 */
package com.fenvorix.easyplayer.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class VodEpisodeLayout$MyViewHolder_ViewBinding implements Unbinder {
    public VodEpisodeLayout.MyViewHolder holder;

    public VodEpisodeLayout$MyViewHolder_ViewBinding(VodEpisodeLayout.MyViewHolder target, View source) {
        this.holder = target;

        // Throws if the row has no live_course_title view or that view is not a TextView. The
        // third argument is the description butterknife uses in that error.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.live_course_title, le.a(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    public void unbind() {
        VodEpisodeLayout.MyViewHolder target = this.holder;
        // A second unbind finds holder null and throws.
        if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
        this.holder = null;

        target.mTvName = null;
    }
}
