package com.bytedance.bdtracker;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvorix.easyplayer.widget.DetailVodCSJView;

import java.util.List;

public class wm0 implements TTAdNative.NativeExpressAdListener {
    public final DetailVodCSJView a;

    public wm0(DetailVodCSJView view) {
        this.a = view;
    }

    @Override
    public void onError(int code, String message) {
        a.setVisibility(View.GONE);
        if (a.clickListener != null) {
            a.clickListener.onAdViewClick();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        TTNativeExpressAd ad = ads.get(0);
        DetailVodCSJView.attachExpressAd(a, ad);
        a.startTime = System.currentTimeMillis();
        ad.render();
    }
}
