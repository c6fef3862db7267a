package com.bytedance.bdtracker;

import com.fenvorix.videoviewcontral.widget.DetailVodSpeedView;

/**
 * VodPlayerBuilder's speed listener: shows the chosen speed on the title's speed button.
 */
public class en0$c implements DetailVodSpeedView.OnSpeedClickListener {
    public VodPlayerBuilder this$0;

    public en0$c(VodPlayerBuilder player) {
        this$0 = player;
    }

    public void a(String speedLabel, float speed) {
        this$0.j.getSpeedButton().setText(String.format("", speedLabel));
    }
}
