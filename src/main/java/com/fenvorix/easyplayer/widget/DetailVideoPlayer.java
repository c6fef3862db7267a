/*
 * A video player view built on the JZVideo standard player that plays episodes from a shared
 * detail model, saving the current episode index through dn0 under a static storage key.
 * playEpisode looks up the episode, saves its index, hands its URL and name to the player and
 * resets the speed label. The overridden player hooks then chain into it: i() moves to the next
 * saved index, j() reports the saved index to the listener, and p() may call g(). The detail model
 * and key are static, so every instance shares them, and setKey must run before any call that
 * reads or writes the saved index.
 */
package com.fenvorix.easyplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bytedance.bdtracker.dn0;
import com.bytedance.bdtracker.kf;
import com.bytedance.bdtracker.ng0;
import com.bytedance.bdtracker.qm0;
import com.bytedance.bdtracker.rf;
import com.bytedance.bdtracker.t30;
import com.bytedance.bdtracker.ym0;
import com.fenvorix.easy.machine.model.BaseDetailModel;
import com.fenvorix.easy.machine.model.BaseVodModel;
import com.fenvorix.easyplayer.R;

public class DetailVideoPlayer extends JzvdStd {

    public static BaseDetailModel detailModel;
    /**
     * Used as the key in every dn0 read and write of the saved episode index.
     */
    public static String storageKey;
    /**
     * Chooses which a(...) overload playEpisode calls: when true, the form that also passes 0L.
     */
    public boolean autoPlayNext = false;
    public TextView speedText;
    public ImageView nextButton, playPauseButton, thumbImage;
    public Space placeholderSpace;
    /**
     * Index into speedForIndex's seven-entry table; 2 maps to 1.0f.
     */
    public int speedIndex = 2;
    public EpisodeSwitchListener episodeSwitchListener;
    public ym0 adManager;
    public FrameLayout adContainer;
    public LinearLayout adClickLayout;

    public DetailVideoPlayer(Context context) {
        super(context);
    }

    public DetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs adContainer, so it runs after a(Context). It must also run before j(), which calls
     * adManager.a() without a null check. When qm0.a() is true, clicks on the ad view and on
     * adClickLayout both resume the saved episode through playEpisode(-1).
     */
    public void initAd(Activity activity) {
        this.adManager = new ym0(activity).a(adContainer);

        if (qm0.a()) {
            this.adManager.setOnAdViewClickListener(() -> {
                adManager.a();
                playEpisode(-1);
            });
            this.adClickLayout.setOnClickListener(v -> {
                adManager.a();
                playEpisode(-1);
            });
            this.adManager.b();
        } else {
            this.adManager.a();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.detail_video_player;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        adContainer = findViewById(R.id.adContainer);
        adClickLayout = findViewById(R.id.adClickLayout);
        speedText = findViewById(R.id.speedText);
        nextButton = findViewById(R.id.nextButton);
        playPauseButton = findViewById(R.id.playPauseButton);
        placeholderSpace = findViewById(R.id.placeholder);
        thumbImage = findViewById(R.id.thumb);

        // Cycles 0..6 and wraps, so 6 goes to 0 (0.5f) and 3 goes to 4 (1.5f). The index is
        // written into c.f[0] so that updateSpeedText can restore it.
        speedText.setOnClickListener(v -> {
            if (speedIndex == 6) {
                speedIndex = 0;
            } else {
                speedIndex++;
            }
            g.setSpeed(speedForIndex(speedIndex));
            speedText.setText(String.format(ng0.a(""), speedForIndex(speedIndex)));
            c.f[0] = speedIndex;
        });

        // An index past the list end falls into playEpisode's out-of-range branch.
        nextButton.setOnClickListener(v -> playEpisode(getLastPlayPosition() + 1));

        playPauseButton.setOnClickListener(v -> {
            if (a == 4) Jzvd.A();
            else Jzvd.B();
        });
    }

    public void setOnEpisodeSwitchListener(EpisodeSwitchListener episodeSwitchListener) {
        this.episodeSwitchListener = episodeSwitchListener;
    }

    /**
     * Integer.valueOf throws NumberFormatException if the stored text is not numeric.
     */
    private int getLastPlayPosition() {
        return Integer.valueOf(dn0.a().a(storageKey, ng0.a(""), ng0.a("")));
    }

    public void setKey(String key) {
        storageKey = key;
    }

    /**
     * When qm0.a() is false, playback starts at once at the saved episode; otherwise it waits for
     * initAd's click handlers.
     */
    public void setDetailModel(BaseDetailModel detailModel) {
        DetailVideoPlayer.detailModel = detailModel;
        this.autoPlayNext = false;
        if (!qm0.a()) {
            playEpisode(-1);
        }
    }

    public void setThumb(String thumb) {
        rf request = (rf) kf.a(this).a(thumb).b();
        request.a(thumbImage);
    }

    @Override
    public void i() {
        autoPlayNext = true;
        playEpisode(getLastPlayPosition() + 1);
    }

    /**
     * The listener is optional and receives the index that playEpisode last saved.
     */
    @Override
    public void j() {
        super.j();
        adManager.a();
        if (episodeSwitchListener != null) episodeSwitchListener.onEpisodeSwitch(getLastPlayPosition());
    }

    @Override
    public void m() {
        super.m();
        autoPlayNext = false;
    }

    @Override
    public void o() {
        super.o();
        playPauseButton.setImageResource(R.drawable.start_white_24dp);
    }

    /**
     * g() is called only when b is not 1 and the dn0 lookup equals the compared value.
     */
    @Override
    public void p() {
        super.p();
        autoPlayNext = true;
        playPauseButton.setImageResource(R.drawable.pause_white_24dp);
        boolean isAutoplay = dn0.a().a(ng0.a(""), ng0.a(""),
                ng0.a("")).equals(ng0.a(""));
        if (b != 1 && isAutoplay) {
            g();
        }
    }

    @Override
    public void t() {
        super.t();

        placeholderSpace.setVisibility(GONE);
        // The speed control is shown only on API 23 and above; on older devices it stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            speedText.setVisibility(VISIBLE);
            updateSpeedText();
        }
    }

    @Override
    public void u() {
        super.u();
        speedText.setVisibility(GONE);
        placeholderSpace.setVisibility(VISIBLE);
    }

    // The speed index is kept in the data source's extra objects
    public final void updateSpeedText() {
        // If c.f is missing, it is seeded with index 2; otherwise the stored Integer is unboxed.
        if (c.f == null) {
            c.f = new Object[]{2};
            speedIndex = 2;
        } else speedIndex = (int) c.f[0];

        // Index 2 gets a fixed label, and every other index gets a formatted speed.
        if (speedIndex == 2) speedText.setText(ng0.a(""));
        else speedText.setText(String.format(ng0.a(""), speedForIndex(speedIndex)));
    }

    public void playEpisode(int episode) {
        // -1 means the episode whose index is saved under storageKey.
        if (episode == -1) episode = getLastPlayPosition();

        if (a == 1)  this.autoPlayNext = true;
        if (detailModel != null) {
            // Bounds check: with 3 episodes, episode 2 passes (2 >= 2) and episode 3 fails (2 >=
            // 3).
            if (detailModel.getM3u8List().size() - 1 >= episode) {
                // This reads the index saved before the write below, so the message depends on the
                // previous episode.
                if (getLastPlayPosition() != 0) {
                    t30.e(getContext(), ng0.a("") + ((BaseVodModel) detailModel.getM3u8List().
                            get(episode)).getName());
                }
                // The index is saved before playback, so later getLastPlayPosition calls, such as
                // the one in j(), return this episode.
                dn0.a().b(storageKey, String.valueOf(episode),
                        ng0.a(""));

                BaseVodModel baseModel = (BaseVodModel) detailModel.getM3u8List().get(episode);

                if (autoPlayNext) {
                    a(baseModel.getUrl(), baseModel.getName(), 0L);
                    y();
                } else {
                    a(baseModel.getUrl(), baseModel.getName());
                    y();
                }
                // updateSpeedText overrides this default with c.f[0] whenever c.f already exists.
                speedIndex = 2;
                updateSpeedText();
            } else {
                t30.e(getContext(), ng0.a(""));
                if (b == 1) Jzvd.z();
            }
        }
    }

    /**
     * Steps of 0.25 from 0.5f to 2.0f; any index outside 0..6 yields 0f.
     */
    public final float speedForIndex(int speedIndex) {
        if (speedIndex == 0) return 0.5f;
        else if (speedIndex == 1) return 0.75f;
        else if (speedIndex == 2) return 1.0f;
        else if (speedIndex == 3) return 1.25f;
        else if (speedIndex == 4) return 1.5f;
        else if (speedIndex == 5) return 1.75f;
        else if (speedIndex == 6) return 2.0f;
        else return 0f;
    }

    public interface EpisodeSwitchListener {
        void onEpisodeSwitch(int position);
    }
}
