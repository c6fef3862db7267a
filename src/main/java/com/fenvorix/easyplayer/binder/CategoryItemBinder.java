/*
 * Renders one category data item as a row of a multitype list. onCreateViewHolder inflates the row
 * layout. onBindViewHolder fills the title, director, cast and rate texts, sets the rating bar to
 * half the numeric rate, and loads the cover with Glide. Clicks pass the adapter position and item
 * to an optional listener, and long clicks are not consumed. joinStrings builds the joined text
 * for the director and cast lists.
 */
package com.fenvorix.easyplayer.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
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
import com.fenvorix.easyplayer.model.CategoryDataModel;

import java.util.List;

public class CategoryItemBinder extends ItemViewBinder<CategoryDataModel.DataBean, CategoryItemBinder.ViewHolder> {

    public  OnItemClickListener onItemClickListener;

    public CategoryItemBinder() {
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(2131427408, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, CategoryDataModel.DataBean data) {
        holder.mTvTitle.setText(data.getTitle());
        // Directors go into the actor view and casts into the genres view, each through a format
        // pattern applied to the joined list.
        holder.mTvActor.setText(String.format(le.a(new byte[]{}, new byte[]{}), joinStrings(data.getDirectors())));
        holder.mTvGenres.setText(String.format(le.a(new byte[]{}, new byte[]{}), joinStrings(data.getCasts())));
        // TextUtils.isEmpty covers both null and empty, and either shows a fixed fallback text
        // instead of the value.
        holder.mTvRate.setText(TextUtils.isEmpty(data.getRate())
                ? le.a(new byte[]{}, new byte[]{})
                : data.getRate());
        // The bar gets the rate halved: a rate of "8.6" gives 4.3. A non-empty rate that is not a
        // number makes parseFloat throw NumberFormatException.
        holder.mRatingBar.setRating(TextUtils.isEmpty(data.getRate())
                ? 0
                : Float.parseFloat(data.getRate()) / 2);
        // The image is requested at 405 by 576 pixels and center-cropped, with a placeholder shown
        // while it loads.
        RequestBuilder builder = Glide.with(holder.mIvCover.getContext())
                .load(data.getCover())
                .placeholder(2131165289)
                .override(405, 576)
                .centerCrop();
        // Fades the loaded image in over 500 ms.
        builder.transition(DrawableTransitionOptions.withCrossFade(500));
        builder.into(holder.mIvCover);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Position is read at click time, so it reflects moves since binding; it can be
                // RecyclerView.NO_POSITION while the row is being removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), data);
            }
        });
        // Returning false leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(v -> false);
    }

    /**
     * Returns a fallback string for a null or empty list. Otherwise it appends each entry followed
     * by the separator and then cuts one separator's length off the end, so entries come out
     * separated with no trailing separator, and a single entry comes back unchanged.
     */
    public static String joinStrings(List<String> list) {
        le.a(new byte[]{}, new byte[]{});
        StringBuilder stringBuilder = new StringBuilder();
        if (list == null || list.size() <= 0) {
            return le.a(new byte[]{}, new byte[]{});
        }
        for (String string : list) {
            stringBuilder.append(string);
            stringBuilder.append(le.a(new byte[]{}, new byte[]{}));
        }
        String result = stringBuilder.toString();
        // The separator call must give the same string here as in the loop, since its length
        // decides how much is cut.
        return result.substring(0, result.length() - le.a(new byte[]{}, new byte[]{}).length());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        public AppCompatImageView mIvCover;

        @BindView(R.id.tv_title)
        public AppCompatTextView mTvTitle;
        @BindView(R.id.tv_actor)
        public AppCompatTextView mTvActor;

        @BindView(R.id.tv_genres)
        public AppCompatTextView mTvGenres;

        @BindView(R.id.rating_bar)
        public RatingBar mRatingBar;

        @BindView(R.id.tv_rate)
        public AppCompatTextView mTvRate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemLongClickListener {
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, CategoryDataModel.DataBean item);
    }
}
