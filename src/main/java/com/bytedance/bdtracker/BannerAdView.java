/*
 * A FrameLayout that, on construction, builds a NativeExpressView from the given Config and
 * AdSlot, using the "banner_ad" type, and fills itself with it. setSize is called from outside
 * with a width and height; each goes through af.a with the view's own context, is cast to int and
 * written into this view's layout params. The remaining public fields are plain state held on the
 * instance.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

public class BannerAdView extends FrameLayout {

    public final Context context;
    public AdSlot adSlot;
    public NativeExpressView nativeView;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public String  adType = "banner_ad";
    public Config expressAd;
    public boolean isLoaded;
    public int sizeMode;

    public NativeExpressView cachedView;

    public BannerAdView(Context context, Config expressAd, AdSlot adSlot) {
        super(context);
        this.context = context;
        this.expressAd = expressAd;
        this.adSlot = adSlot;
        // Field initializers run after super(context) and before this body, so adType is already
        // "banner_ad" here and nativeView is non-null for every instance.
        nativeView = new NativeExpressView(context, expressAd, adSlot, this.adType);
        // MATCH_PARENT both ways makes the child follow whatever size setSize or the parent gives
        // this view.
        this.addView(nativeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public static void setSize(BannerAdView bannerAdView, float width, float height) {
        // The cast drops the fractional part of af.a's result, so 99.7 becomes 99.
        int w = (int) com.bytedance.sdk.openadsdk.utils.af.a(bannerAdView.context, width);
        int h = (int) com.bytedance.sdk.openadsdk.utils.af.a(bannerAdView.context, height);
        ViewGroup.LayoutParams layoutParams = bannerAdView.getLayoutParams();
        // A view not yet attached may have no layout params; new ones are made then, and width and
        // height are still assigned below on both paths.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(w, h);
        }
        layoutParams.width = w;
        layoutParams.height = h;
        // Setting the params back, not just mutating them, makes the view request a new layout.
        bannerAdView.setLayoutParams(layoutParams);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
