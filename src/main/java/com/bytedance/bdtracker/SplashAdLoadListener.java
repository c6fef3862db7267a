/*
 * Drives the splash screen's ad. A load error or a timeout sends the activity straight to
 * jumpToMain. A loaded ad replaces the container's content, and the activity moves on when the ad
 * is skipped or its countdown ends.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenvorix.easyplayer.ui.activity.splash.SplashActivity;

public class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        SplashActivity.jumpToMain(activity);
    }

    @Override
    public void onTimeout() {
        SplashActivity.jumpToMain(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // adShown records that an ad actually reached the screen.
        activity.adShown = true;
        // Earlier content is cleared so the ad's view is the only child of the container.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(ad.getSplashView());
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            // Clicks and impressions do not navigate; only skip and time-over lead to jumpToMain.
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                SplashActivity.jumpToMain(activity);
            }

            @Override
            public void onAdTimeOver() {
                SplashActivity.jumpToMain(activity);
            }
        });
    }
}
