/*
 * Plays one video in full screen from a URL passed in the launching intent. onCreate makes a
 * VideoView the whole content, switches it to full screen, and builds a StandardVideoController
 * from completion, error, prepare, title, playback-control and gesture components. It then
 * attaches the controller and starts playback. The title and URL both come from intent extras. The
 * lifecycle callbacks pause, resume and release the player, and CustomAdapt ties the screen's
 * AutoSize scaling to the design width.
 */
package com.fenvorix.easyplayer.ui.activity.download;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.FileUtils;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvorix.easyplayer.R;
import com.fenvorix.videoviewcontral.widget.DetailGestureView;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class PlayActivity extends AppCompatActivity implements CustomAdapt {
    /**
     * Created in onCreate; onPause and onResume use it without a null check, while onDestroy
     * checks for null.
     */
    public VideoView videoView;
    public StandardVideoController videoController;

    @Override
    public float getSizeInDp() {
        // Returns the design width from the global AutoSize configuration as the basis for scaling
        // this screen.
        return AutoSizeConfig.getInstance().getDesignWidthInDp();
    }

    @Override
    public boolean isBaseOnWidth() {
        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT, so scaling follows width in
        // portrait and height in landscape.
        return getResources().getConfiguration().orientation == 1;
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity only when the controller's check returns false; when it
        // returns true, the press ends here.
        if (this.videoController.k()) {
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        VideoView videoView = new VideoView<>(this);
        this.videoView = videoView;
        setContentView(videoView);
        // Full screen is entered right after the view becomes the content, so the player opens
        // already in full screen.
        this.videoView.startFullScreen();
        StandardVideoController standardVideoController = new StandardVideoController(this);
        this.videoController = standardVideoController;
        // Components are added one at a time; the title bar and control bar are set up before they
        // are added.
        standardVideoController.addControlComponent(new IControlComponent[]{new CompleteView(this)});
        this.videoController.addControlComponent(new IControlComponent[]{new ErrorView(this)});
        this.videoController.addControlComponent(new IControlComponent[]{new PrepareView(this)});
        TitleView titleView = new TitleView(this);
        // The title bar's back arrow finishes the activity directly.
        titleView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PlayActivity.this.finish();
            }
        });
        // The title comes from an intent extra; getStringExtra yields null when the extra is
        // absent.
        titleView.setTitle(getIntent().getStringExtra(le.a(new byte[]{}, new byte[]{})));
        this.videoController.addControlComponent(new IControlComponent[]{titleView});
        VodControlView vodControlView = new VodControlView(this);
        // The full screen button is hidden, so the time label gets the right margin instead.
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams()).rightMargin = FileUtils.dp2px(this, 16.0f);
        this.videoController.addControlComponent(new IControlComponent[]{vodControlView});
        this.videoController.addControlComponent(new IControlComponent[]{new DetailGestureView(this)});
        this.videoView.setVideoController(this.videoController);
        // Looked up again through the controller once all components are attached. findViewById
        // returns the first view with id back, so if that is the title bar's arrow, this replaces
        // the earlier listener with the same behavior.
        this.videoController.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PlayActivity.this.finish();
            }
        });
        String intentUrl = getIntent().getStringExtra(le.a(new byte[]{}, new byte[]{}));
        // The source is set before start so the player has something to play.
        this.videoView.setUrl(intentUrl);
        this.videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoView videoView = this.videoView;
        if (videoView != null) {
            // Frees the player; the null check covers the case where onCreate ended before the
            // view was created.
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground, and onResume continues it.
        this.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.videoView.resume();
    }
}
