/*
 * Connects a tapped row of the episode list back to its owning DetailVodEpisodeView, writing that
 * view's checkedIndex field directly.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.fenvorix.videoviewcontral.widget.DetailVodEpisodeView;

/**
 * Click on an episode item: marks it checked and hands its position to the episode view's listener.
 */
public class EpisodeClickListener implements View.OnClickListener {
    public DetailVodEpisodeView episodeView;
    public DetailVodEpisodeView.EpisodeViewHolder holder;

    public EpisodeClickListener(DetailVodEpisodeView episodeView, DetailVodEpisodeView.EpisodeViewHolder holder) {
        this.episodeView = episodeView;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time rather than bind time, so it still matches the row
        // after items have moved.
        int position = holder.getAdapterPosition();
        episodeView.checkedIndex = position;
        // A full refresh redraws both the previously checked row and the newly checked one.
        episodeView.episodeAdapter.notifyDataSetChanged();
        // The item listener is optional; with none set, only the checked state changes.
        if (episodeView.itemClickListener != null) {
            episodeView.itemClickListener.onItemClick(position);
        }
    }
}
