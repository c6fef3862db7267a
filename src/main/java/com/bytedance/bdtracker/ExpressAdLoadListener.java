/*
 * Ad-load listener for a DetailVodCSJView. On failure it hides the view and notifies its click
 * listener; on success it attaches the first ad, stamps a start time and asks the ad to render.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvorix.easyplayer.widget.DetailVodCSJView;

import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final DetailVodCSJView view;

    public ExpressAdLoadListener(DetailVodCSJView view) {
        this.view = view;
    }

    @Override
    public void onError(int code, String message) {
        view.setVisibility(View.GONE);
        // The click listener is optional, and the failure path also notifies it through
        // onAdViewClick.
        if (view.clickListener != null) {
            view.clickListener.onAdViewClick();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad in the list is used.
        TTNativeExpressAd ad = ads.get(0);
        DetailVodCSJView.attachExpressAd(view, ad);
        // startTime is stamped just before rendering is requested.
        view.startTime = System.currentTimeMillis();
        ad.render();
    }
}
