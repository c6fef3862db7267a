package com.bytedance.bdtracker;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenvorix.easyplayer.ui.activity.splash.SplashActivity;

public class rj0 implements TTAdNative.SplashAdListener {
    public final SplashActivity a;

    public rj0(SplashActivity activity) {
        this.a = activity;
    }

    @Override
    public void onError(int code, String message) {
        SplashActivity.jumpToMain(a);
    }

    @Override
    public void onTimeout() {
        SplashActivity.jumpToMain(a);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        a.adShown = true;
        a.adContainer.removeAllViews();
        a.adContainer.addView(ad.getSplashView());
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                SplashActivity.jumpToMain(a);
            }

            @Override
            public void onAdTimeOver() {
                SplashActivity.jumpToMain(a);
            }
        });
    }
}
