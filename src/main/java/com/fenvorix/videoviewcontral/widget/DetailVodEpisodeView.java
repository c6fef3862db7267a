/*
 * Shows an episode picker overlay that lists names in a RecyclerView and highlights the index set
 * by setChecked. It starts hidden; show() makes it visible and raises it above its siblings, and
 * any play-state or player-state change, or the controller becoming visible, hides it again.
 * setVodNameList and setChecked both rebind the whole list through episodeAdapter, which reads
 * vodNames and checkedIndex at bind time. Row clicks go to an EpisodeClickListener built from this
 * view and the row's holder.
 */
package com.fenvorix.videoviewcontral.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdtracker.EpisodeClickListener;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fenvorix.videoviewcontral.R;

import java.util.ArrayList;
import java.util.List;

public class DetailVodEpisodeView extends FrameLayout implements IControlComponent {
    /**
     * Read by the adapter on every bind and count; setVodNameList replaces the reference, so the
     * list passed must not be null.
     */
    public List<String> vodNames = new ArrayList<>();
    public RecyclerView episodeRecycler;
    public ControlWrapper videoController;

    public void setVodNameList(List<String> vodNames) {
        // The adapter keeps no copy, so notifying after swapping the reference is enough to redraw
        // every row.
        this.vodNames = vodNames;
        episodeAdapter.notifyDataSetChanged();
    }


    public DetailVodEpisodeView(Context context) {
        super(context);
        initView();
    }

    public DetailVodEpisodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailVodEpisodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_episode_view, this, true);
        episodeRecycler = findViewById(R.id.rv_episode);
        // Field initializers run before the constructor body calls initView, so episodeAdapter
        // already exists here.
        episodeRecycler.setAdapter(episodeAdapter);

    }

    /**
     * Requires attach(ControlWrapper) to have run first, or videoController is null. bringToFront draws it above
     * sibling views.
     */
    public void show() {
        videoController.b.l();
        setVisibility(View.VISIBLE);
        bringToFront();
    }
    /**
     * Index drawn in the primary color; 0 until setChecked changes it.
     */
    public int checkedIndex=0;
    public void setChecked(int index) {
        checkedIndex=index;
        // Every row is rebound so the previously highlighted row returns to white, then the list
        // scrolls to the new index.
        episodeAdapter.notifyDataSetChanged();
        episodeRecycler.scrollToPosition(index);
    }


    public RecyclerView.Adapter episodeAdapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.item_episode, null);
            return new EpisodeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
            // Each bind sets a color, either this one or white, so a recycled row never keeps an
            // old highlight.
            int mainColor=getResources().getColor(R.color.colorPrimary);
            // The name and the highlight both use viewHolder.getAdapterPosition(), so they always refer to the same
            // index.
            viewHolder.nameView.setText(vodNames.get(viewHolder.getAdapterPosition()));
            viewHolder.nameView.setTextColor(checkedIndex==viewHolder.getAdapterPosition()?mainColor:Color.WHITE);
            viewHolder.itemView.setOnClickListener(new EpisodeClickListener(DetailVodEpisodeView.this,viewHolder));
        }

        @Override
        public int getItemCount() {
            return vodNames.size();
        }
    };

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.itemClickListener=onItemClickListener;
    }
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void attach(ControlWrapper videoController) {
        this.videoController = videoController;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Showing the controller hides this view; hiding the controller leaves it as it is.
        if (isVisible) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any play-state change hides the list, as does any player-state change below.
        setVisibility(GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        setVisibility(GONE);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
