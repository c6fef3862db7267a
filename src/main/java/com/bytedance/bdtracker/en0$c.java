package com.bytedance.bdtracker;

import com.fenvorix.videoviewcontral.widget.DetailVodSpeedView;

/**
 * en0's speed listener: shows the chosen speed on the title's speed button.
 */
public class en0$c implements DetailVodSpeedView.OnSpeedClickListener {
    public en0 this$0;

    public en0$c(en0 player) {
        this$0 = player;
    }

    public void a(String speedLabel, float speed) {
        this$0.j.getSpeedButton().setText(String.format("", speedLabel));
    }
}
