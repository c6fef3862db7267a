package com.bytedance.bdtracker;

import android.view.View;

import com.fenvorix.videoviewcontral.widget.DetailVodEpisodeView;

/**
 * Click on an episode item: marks it checked and hands its position to the episode view's listener.
 */
public class gn0 implements View.OnClickListener {
    public DetailVodEpisodeView a;
    public DetailVodEpisodeView.EpisodeViewHolder b;

    public gn0(DetailVodEpisodeView episodeView, DetailVodEpisodeView.EpisodeViewHolder holder) {
        a = episodeView;
        b = holder;
    }

    @Override
    public void onClick(View v) {
        int position = b.getAdapterPosition();
        a.checkedIndex = position;
        a.episodeAdapter.notifyDataSetChanged();
        if (a.itemClickListener != null) {
            a.itemClickListener.a(position);
        }
    }
}
