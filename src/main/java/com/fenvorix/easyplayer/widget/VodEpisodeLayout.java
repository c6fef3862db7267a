/*
 * Shows episode names in an inner RecyclerView and highlights one of them. initView inflates the
 * layout into this view, binds mRvEpisode and installs an adapter that reads vodNames and
 * checkedIndex whenever rows bind. Because of that, both setters only change a field and ask the
 * adapter to redraw. The list starts empty until setVodNameList supplies names.
 */
package com.fenvorix.easyplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvorix.easyplayer.R;

import java.util.ArrayList;
import java.util.List;

public class VodEpisodeLayout extends FrameLayout {

    @BindView(R.id.vod_class_list_recycler)
    public RecyclerView mRvEpisode;

    public List<String> vodNames = new ArrayList<>();

    public OnItemClickListener listener;

    public RecyclerView.Adapter adapter;

    public VodEpisodeLayout(@NonNull Context context) {
        super(context);
        this.initView();
    }

    public VodEpisodeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public VodEpisodeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    /**
     * Index into vodNames of the highlighted row. It is 0 by default, so the first episode is
     * highlighted before setChecked is called.
     */
    public int checkedIndex = 0;

    /**
     * Redraws every row so the old highlight clears, then scrolls the chosen row on screen. For
     * example, setChecked(3) turns row 3 green and the rest white.
     */
    public void setChecked(int index) {
        this.checkedIndex = index;
        adapter.notifyDataSetChanged();
        mRvEpisode.scrollToPosition(index);
    }

    public void setVodNameList(List<String> vodNameList) {
        // Keeps the given list itself rather than a copy, so later changes to it show after the
        // next redraw. A null list makes getItemCount throw.
        this.vodNames = vodNameList;
        adapter.notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    /**
     * The constructors call this, so adapter exists before setChecked or setVodNameList use it.
     * The inflated layout must contain vod_class_list_recycler for the bind to succeed.
     */
    public final void initView() {
        View view = View.inflate(getContext(), R.layout.layout_vod_episode_list, this);
        ButterKnife.bind(this, view);
        adapter = new RecyclerView.Adapter() {


            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(getContext(), R.layout.item_live_list, null);
                return new MyViewHolder(itemView);
            }

            final public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                int colorChecked = getResources().getColor(R.color.green_100);
                MyViewHolder vh = (MyViewHolder) holder;
                // Uses the adapter position instead of the position argument to pick both the name
                // and the highlight colour.
                vh.mTvName.setText(vodNames.get(vh.getAdapterPosition()));
                vh.mTvName.setTextColor(checkedIndex == vh.getAdapterPosition() ? colorChecked : Color.WHITE);
                holder.itemView.setOnClickListener(view -> {
                    OnItemClickListener itemClickListener = listener;
                });
            }

            public int getItemCount() {
                return vodNames.size();
            }
        };
        mRvEpisode.setAdapter(adapter);
    }

    /**
     * Holds one row view; its constructor binds mTvName from the row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.live_course_title)
        public TextView mTvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public interface OnItemClickListener {
    }


}
