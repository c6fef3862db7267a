package com.bytedance.bdtracker;

import com.fenvorix.videoviewcontral.widget.DetailVodScaleView;

/**
 * VodPlayerBuilder's scale listener; DetailVodScaleView sets the scale and writes its label on this$0's size button.
 */
public class en0$g implements DetailVodScaleView.OnScaleClickListener {
    public VodPlayerBuilder this$0;

    public en0$g(VodPlayerBuilder player) {
        this$0 = player;
    }
}
