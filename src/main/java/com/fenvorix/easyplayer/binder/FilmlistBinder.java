/*
 * Renders one film entry of a list as a card row for a MultiType adapter and reports taps to a
 * listener. onCreateViewHolder inflates the row, and ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills the title, release time and four detail lines from the
 * item, loads the vertical cover through Glide and attaches click handlers. The click listener is
 * one field shared by every row and read only when a click happens, so setting it after rows are
 * bound still takes effect.
 */
package com.fenvorix.easyplayer.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.bytedance.bdtracker.le;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.model.FilmlistModel;

public class FilmlistBinder
        extends ItemViewBinder<FilmlistModel.DataBean.ListBean, FilmlistBinder.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called; clicks before then are dropped by the null
     * check in the click handler.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(FilmlistBinder.ViewHolder holder,
                  FilmlistModel.DataBean.ListBean item) {
        holder.mTvTitle.setText(item.getName());
        holder.mTvTime.setText(item.getRelease_time());

        // Each detail line fills a format pattern with one item field. TextUtils.isEmpty treats
        // null and "" alike, so either case formats the fallback string instead of the field. The
        // same shape repeats for actors, categories and areas.
        holder.mTvLi1.setText(
                String.format(
                        le.a(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(item.getDirectors())
                                ? le.a(new byte[]{}, new byte[]{})
                                : item.getDirectors()));

        holder.mTvLi2.setText(
                String.format(
                        le.a(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(item.getActors())
                                ? le.a(new byte[]{}, new byte[]{})
                                : item.getActors()));

        holder.mTvLi3.setText(
                String.format(
                        le.a(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(item.getCategories())
                                ? le.a(new byte[]{}, new byte[]{})
                                : item.getCategories()));

        holder.mTvLi4.setText(
                String.format(
                        le.a(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(item.getAreas())
                                ? le.a(new byte[]{}, new byte[]{})
                                : item.getAreas()));

        // Glide loads the cover into a 270 by 385 pixel request and shows the placeholder resource
        // until it arrives. The casts keep the chain typed as RequestBuilder so that transition
        // and into can be called on it.
        RequestBuilder builder =
                (RequestBuilder) ((RequestBuilder) Glide.with(holder.mIvCover.getContext())
                        .load(item.getVertical_cover_url())
                        .placeholder(2131165289))
                        .override(270, 385);
        // transition sets the option on this same builder, so the 500 ms cross-fade applies to the
        // load that into starts on the next line.
        builder.transition(DrawableTransitionOptions.withCrossFade(500));
        builder.into(holder.mIvCover);

        // The position is read with getAdapterPosition at click time rather than at bind time, so
        // it follows moves since binding. It can be RecyclerView.NO_POSITION, which is -1, while
        // the row is being removed. The item itself is the one captured at bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
        // Returning false leaves the long press unconsumed, so no long-click action happens for
        // rows.
        holder.itemView.setOnLongClickListener(v -> false);
    }

    @Override
    public FilmlistBinder.ViewHolder onCreateViewHolder(
            LayoutInflater inflater, ViewGroup parent) {

        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        return new FilmlistBinder.ViewHolder(inflater.inflate(2131427413, parent, false));
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FilmlistModel.DataBean.ListBean item);
    }

    public interface OnItemLongClickListener {
    }

    /**
     * The annotated ids and types must match the lookups in FilmlistBinder$ViewHolder_ViewBinding,
     * which ButterKnife.bind runs from the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        public AppCompatImageView mIvCover;

        @BindView(R.id.tv_title)
        public AppCompatTextView mTvTitle;

        @BindView(R.id.tv_time)
        public AppCompatTextView mTvTime;

        @BindView(R.id.tv_li1)
        public AppCompatTextView mTvLi1;

        @BindView(R.id.tv_li2)
        public AppCompatTextView mTvLi2;

        @BindView(R.id.tv_li3)
        public AppCompatTextView mTvLi3;

        @BindView(R.id.tv_li4)
        public AppCompatTextView mTvLi4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
