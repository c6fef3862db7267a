/*
 * Shows one express ad over a video player as a control component and reports back when the user
 * taps, the ad goes away or a download starts. Each constructor inflates the ad layout, gets
 * adNative and wires the click area to clickListener. attach must run before loadAd. loadAd clears
 * the container and requests one ad through an ExpressAdLoadListener built with this view. The
 * static attachExpressAd hands an ad to bindExpressAd, which hooks render, click and, for download
 * ads, download callbacks. Player state and hide callbacks make the overlay go away.
 */
package com.fenvorix.easyplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.ExpressAdLoadListener;
import com.bytedance.bdtracker.FileUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fenvorix.easyplayer.R;

public class DetailVodCSJView extends FrameLayout implements IControlComponent {

    /**
     * Holds the rendered express ad view; it is emptied before each load and on each successful
     * render.
     */
    public FrameLayout adContainer;
    public TTAdNative adNative;
    /**
     * Set by attach; loadAd dereferences it, so calling loadAd before attach throws
     * NullPointerException.
     */
    public ControlWrapper presenter;
    public LinearLayout clickLayout;
    /**
     * May be null, and every path checks it before use. It is told about taps on the click area,
     * ad clicks, failed renders and active downloads.
     */
    public OnAdViewClickListener clickListener;
    public long startTime = 0;
    public ImageView adImageView;
    /**
     * Not cleared in this class, so the download-started toast shows at most once per view.
     */
    public boolean downloadStarted = false;

    /**
     * All three constructors run the same setup: show this view, inflate the ad layout into it,
     * get adNative, find the container, image and click area, and make the click area report to
     * clickListener.
     */
    public DetailVodCSJView(@NonNull Context context) {
        super(context);

        this.setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_vod_view_csj, this, true);
        adNative = le.a().createAdNative(getContext());
        le.a().requestPermissionIfNecessary(getContext());
        adContainer = (FrameLayout) this.findViewById(R.id.adDetailVodContainer);
        adImageView = (ImageView) this.findViewById(R.id.adDetailVodImage);
        adImageView.setVisibility(View.VISIBLE);
        clickLayout = (LinearLayout) this.findViewById(R.id.detail_vod_ad_click);
        clickLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdViewClick();
                }
            }
        });
    }

    public DetailVodCSJView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_vod_view_csj, this, true);
        adNative = le.a().createAdNative(getContext());
        le.a().requestPermissionIfNecessary(getContext());
        adContainer = (FrameLayout) this.findViewById(R.id.adDetailVodContainer);
        adImageView = (ImageView) this.findViewById(R.id.adDetailVodImage);
        adImageView.setVisibility(View.VISIBLE);
        clickLayout = (LinearLayout) this.findViewById(R.id.detail_vod_ad_click);
        clickLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdViewClick();
                }
            }
        });
    }

    public DetailVodCSJView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_vod_view_csj, this, true);
        adNative = le.a().createAdNative(getContext());
        le.a().requestPermissionIfNecessary(getContext());
        adContainer = (FrameLayout) this.findViewById(R.id.adDetailVodContainer);
        adImageView = (ImageView) this.findViewById(R.id.adDetailVodImage);
        adImageView.setVisibility(View.VISIBLE);
        clickLayout = (LinearLayout) this.findViewById(R.id.detail_vod_ad_click);
        clickLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdViewClick();
                }
            }
        });
    }

    @Override
    public void attach(ControlWrapper presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Any player state hides the overlay; the state value is not examined.
     */
    @Override
    public void onPlayerStateChanged(int state) {
        this.setVisibility(View.GONE);
    }

    @Override
    public void setProgress(int expandSpan, int verticalScrollOffset) {
    }

    /**
     * Like onPlayerStateChanged, every play state hides the overlay.
     */
    @Override
    public void onPlayStateChanged(int state) {
        this.setVisibility(GONE);

    }

    /**
     * Shows the overlay and requests a fresh ad. The result goes to the ExpressAdLoadListener
     * built with this view.
     */
    public void loadAd() {
        presenter.b.l();
        this.setVisibility(View.VISIBLE);
        // Raises this view above its siblings so the ad covers the player views.
        this.bringToFront();
        // Drops any earlier ad view so only the new one can appear.
        adContainer.removeAllViews();
        // Asks for a single ad with deep links allowed. The express size 420 by 240 is a 7:4 box,
        // and the image size 1280 by 640 is 2:1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(le.a(new byte[]{}, new byte[]{}))
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(420, 240)
                .setImageAcceptedSize(1280, 640)
                .build();

        adNative.loadNativeExpressAd(adSlot, new ExpressAdLoadListener(this));
    }

    @Override
    public void onLockStateChanged(boolean isAnimating) {

    }

    /**
     * Only hiding is mirrored; when the controller shows again, this view keeps its current
     * visibility.
     */
    @Override
    public void onVisibilityChanged(boolean hide, Animation animation) {
        if (hide) {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry that forwards a loaded ad to bindExpressAd on the given view.
     */
    public static void attachExpressAd(DetailVodCSJView detailVodCSJView, TTNativeExpressAd ad) {
        detailVodCSJView.bindExpressAd(ad);
    }

    /**
     * Removes the inflated layout too, so adContainer is no longer inside this view afterwards.
     */
    public void reset() {
        this.setVisibility(View.GONE);
        this.removeAllViews();
    }

    public void setOnAdViewClickListener(OnAdViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A click or a failed render tears the ad down and tells clickListener, and a successful
     * render places the ad view in adContainer. Download-type ads also get toasts for download
     * progress.
     */
    public final void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // Clears the whole inflated layout, not only adContainer, then hides the view and
                // destroys the ad before telling the listener.
                DetailVodCSJView.this.removeAllViews();
                DetailVodCSJView.this.setVisibility(View.GONE);
                ad.destroy();
                if (clickListener != null) {
                    clickListener.onAdViewClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                String tag = le.a(new byte[]{}, new byte[]{});
                String message = le.a(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime);
                // Same teardown as a click: the view is emptied and hidden and the ad destroyed,
                // then clickListener is told.
                DetailVodCSJView.this.removeAllViews();
                DetailVodCSJView.this.setVisibility(View.GONE);
                ad.destroy();
                if (clickListener != null) {
                    clickListener.onAdViewClick();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                String tag = le.a(new byte[]{}, new byte[]{});
                String message = le.a(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime);
                // Replaces whatever the container held with the rendered view.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });
        // Only download-type ads need a download listener; ads of other types stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Progress callbacks repeat while a download runs, so the flag limits the toast to
                // the first one, while clickListener is told on every call.
                if (!downloadStarted) {
                    downloadStarted = true;
                    FileUtils.showToast(getContext(), le.a(new byte[]{}, new byte[]{}));
                }

                if (clickListener != null) {
                    clickListener.onAdViewClick();
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                // Pause, failure and finish each show their own toast and do not notify
                // clickListener.
                FileUtils.showToast(DetailVodCSJView.this.getContext(), le.a(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                FileUtils.showToast(DetailVodCSJView.this.getContext(), le.a(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                FileUtils.showToast(DetailVodCSJView.this.getContext(), le.a(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Single callback the host uses to react when the ad area is tapped or the ad goes away.
     */
    public interface OnAdViewClickListener {
        void onAdViewClick();
    }
}
