package com.bytedance.bdtracker;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvorix.videoviewcontral.widget.DetailGestureView;
import com.fenvorix.videoviewcontral.widget.DetailLoadingView;
import com.fenvorix.videoviewcontral.widget.DetailVodControlView;
import com.fenvorix.videoviewcontral.widget.DetailVodController;
import com.fenvorix.videoviewcontral.widget.DetailVodEpisodeView;
import com.fenvorix.videoviewcontral.widget.DetailVodScaleView;
import com.fenvorix.videoviewcontral.widget.DetailVodSpeedView;
import com.fenvorix.videoviewcontral.widget.DetailVodTitleView;

import java.util.ArrayList;
import java.util.List;

public class VodPlayerBuilder {
    public Context context;
    public DetailVodController g;
    public DetailVodTitleView j;
    public DetailVodEpisodeView episodeView;
    public DetailVodScaleView scaleView;
    public DetailVodSpeedView speedView;
    public DetailVodControlView controlView;
    public VideoView f;
    public DetailLoadingView loadingView;

    public int e = 0;
    public List<String> d = new ArrayList<>();
    public List<String> c = new ArrayList<>();
    public i n;

    public boolean toastEnabled = true;

    public static int a(VodPlayerBuilder builder) {
        return builder.e++;
    }

    public VodPlayerBuilder a(VideoView videoView) {
        Context viewContext = videoView.getContext();
        // Opens the playback position database once per process.
        if (PositionDatabase.database == null) {
            PositionDatabase.database = viewContext.openOrCreateDatabase(viewContext.getDatabasePath("vodPosition.db").getAbsolutePath(), Context.MODE_PRIVATE, null);
            PositionDatabase.database.execSQL("CREATE TABLE IF NOT EXISTS vodPosition ( id integer PRIMARY KEY,url text,position integer)");
        }
        d.clear();
        c.clear();
        this.f = videoView;
        context = videoView.getContext();
        g = new DetailVodController(videoView.getContext());
        g.setEnableOrientation(false);
        g.setEnableInNormal(false);
        g.setGestureEnabled(true);
        loadingView = new DetailLoadingView(context);
        g.a(new d80[]{loadingView});
        speedView = new DetailVodSpeedView(context);
        j = new DetailVodTitleView(context);
        g.a(new d80[]{j});
        j.getSizeButton().setVisibility(View.GONE);
        j.getSpeedButton().setVisibility(View.GONE);
        j.getEpisodeButton().setVisibility(View.GONE);
        episodeView = new DetailVodEpisodeView(context);
        scaleView = new DetailVodScaleView(context);
        controlView = new DetailVodControlView(context);
        g.a(new d80[]{new DetailGestureView(context)});
        this.f.setVideoController(g);
        this.f.setOnStateChangeListener(new VideoView.b() {
            @Override
            public void a(int playerState) {
                // State 5: playback completed, continue with the next episode.
                if (playerState == 5) {
                    e++;
                    if (e >= d.size()) {
                        VodPlayerBuilder.this.a("已是最后一集");
                        return;
                    }
                    if (VodPlayerBuilder.this.n != null) {
                        VodPlayerBuilder.this.n.a(e);
                    }
                    VodPlayerBuilder.this.a("" + c.get(e));
                    VodPlayerBuilder.this.f.q();
                    VodPlayerBuilder.this.f.setUrl(d.get(e));
                    j.setTitle(c.get(e));
                    VodPlayerBuilder.this.f.setVideoController(g);
                    VodPlayerBuilder.this.f.start();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("mCurrentVideoPosition: ");
                sb.append(e);
                sb.toString();
                episodeView.setChecked(e);
            }
        });
        return this;
    }

    public VodPlayerBuilder d() {
        g.a(new d80[]{episodeView});
        j.getEpisodeButton().setVisibility(View.VISIBLE);
        j.getEpisodeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                episodeView.show();
            }
        });
        episodeView.setOnItemClickListener(new DetailVodEpisodeView.OnItemClickListener() {
            @Override
            public void a(int position) {
                e = position;
                if (e >= d.size()) {
                    VodPlayerBuilder.this.a("要播放的剧集位置超出可播放剧集数");
                    return;
                }
                if (VodPlayerBuilder.this.n != null) {
                    VodPlayerBuilder.this.n.a(e);
                }
                episodeView.setChecked(e);
                VodPlayerBuilder.this.a("" + c.get(e));
                f.q();
                f.setUrl(d.get(e));
                j.setTitle(c.get(e));
                f.setVideoController(g);
                f.start();
            }
        });
        return this;
    }

    public VodPlayerBuilder c() {
        g.a(new d80[]{this.scaleView});
        j.getSizeButton().setVisibility(View.VISIBLE);
        j.getSizeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scaleView.show();
            }
        });
        scaleView.setOnScaleClickListener(new en0$g(this));
        return this;
    }

    public VodPlayerBuilder a() {
        g.a(new d80[]{this.speedView});
        j.getSpeedButton().setVisibility(View.VISIBLE);
        j.getSpeedButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speedView.show();
            }
        });
        speedView.setOnSpeedClickListener(new en0$c(this));
        return this;
    }

    public VodPlayerBuilder b() {
        g.a(new d80[]{controlView});
        return this;
    }

    public VodPlayerBuilder f() {
        g.a(new d80[]{new ErrorView(context)});
        return this;
    }

    public VodPlayerBuilder g() {
        f.setProgressManager(new VodProgressManager());
        return this;
    }

    public VodPlayerBuilder h() {
        g.setEnableOrientation(true);
        return this;
    }

    public VodPlayerBuilder e() {
        g.a(new d80[]{new CompleteView(context)});
        return this;
    }

    public void b(List<String> urls) {
        d.clear();
        d.addAll(urls);

        if (controlView != null && urls.size() > 1) {
            controlView.setNextVisible(true, new h(this));
        }
    }

    public void a(List<String> titles) {
        c.clear();
        c.addAll(titles);
        if (episodeView != null) {
            episodeView.setVodNameList(titles);
        }
    }

    public void a(int index) {
        e = index;
        if (e >= d.size()) {
            a("要播放的剧集位置超出可播放剧集数");
            return;
        }
        if (this.n != null) {
            this.n.a(e);
        }
        episodeView.setChecked(e);
        a("" + c.get(e));
        f.q();
        f.setUrl(d.get(e));
        j.setTitle(c.get(e));
        f.setVideoController(g);
        f.start();
    }

    public DetailVodController i() {
        return g;
    }

    public DetailLoadingView j() {
        return loadingView;
    }

    public final void a(String message) {
        if (toastEnabled) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public interface i {
        void a(int episode);
    }

    /**
     * Next-episode listener; DetailVodControlView plays the next episode through this$0.
     */
    public static class h implements DetailVodControlView.OnNextListener {
        public VodPlayerBuilder this$0;

        public h(VodPlayerBuilder player) {
            this$0 = player;
        }
    }


    public void setOnEpisodeChangedListener(i listener) {
        this.n = listener;
    }
}
