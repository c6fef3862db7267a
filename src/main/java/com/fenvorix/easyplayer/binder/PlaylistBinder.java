/*
 * Shows playlist entries (RecommendModel.DataBean.ItemListBean) in a multitype RecyclerView list.
 * Each row shows the list name, a formatted movie count, a formatted creation time and a cover
 * image loaded with Glide. onCreateViewHolder inflates the row and lets ButterKnife bind its
 * views. onBindViewHolder fills them and forwards taps, with position and item, to the listener
 * held in clickListener.
 */
package com.fenvorix.easyplayer.binder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.fenvorix.easyplayer.model.RecommendModel;
import com.fenvorix.easyplayer.widget.SquareImageView;

public class PlaylistBinder extends ItemViewBinder<RecommendModel.DataBean.ItemListBean, PlaylistBinder.ViewHolder> {

    /**
     * This field is read inside the click lambda at tap time, so setting or replacing it later
     * still affects rows already on screen.
     */
    public OnItemClickListener clickListener;

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
    }

    @Override
    public PlaylistBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated without attaching it to the parent; RecyclerView attaches it when it
        // places the holder.
        return new PlaylistBinder.ViewHolder(inflater.inflate(2131427420, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaylistBinder.ViewHolder holder, RecommendModel.DataBean.ItemListBean item) {
        holder.mTvTitle.setText(item.getMovie_list_name());
        // The count text is the movie count run through String.format, with the pattern returned
        // by le.a.
        holder.mTvCount.setText(String.format(le.a(new byte[]{},new byte[]{}), item.getMovie_count()));
        String createdOn = item.getCreated_on(); // 保存原始的 created_on 值
        // The raw created_on string goes to AppUtils.formatTimestamp along with a second pattern
        // from le.a, and the result is wrapped by a third pattern before being shown.
        holder.mTvTime.setText(String.format(le.a(new byte[]{},new byte[]{}),AppUtils.formatTimestamp(createdOn,le.a(new byte[]{},new byte[]{}))));
        ImageView imageView = holder.mSivImage;
        String imageUrl = item.getCover_url1();
        // Glide.with scopes the request to the image view's context, and the placeholder resource
        // stays visible until the image at cover_url1 is ready.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(imageView.getContext()).load(imageUrl).placeholder(2131165288);
        // The loaded drawable fades in over 500 ms instead of replacing the placeholder abruptly.
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(500));
        // into starts the load and clears any earlier Glide request on this view, so a recycled
        // holder does not later show the previous item's cover.
        requestBuilder.into(imageView);
        // The listener is replaced on each bind, so the reported item is always the one bound last
        // to this holder.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position comes from the adapter at tap time and may be
                // RecyclerView.NO_POSITION (-1) if the row is being removed.
                clickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // The long press is not consumed because the lambda returns false.
            return false;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131231003)
        public SquareImageView mSivImage;
        @BindView(2131231198)
        public AppCompatTextView mTvCount;
        @BindView(2131231224)
        public AppCompatTextView mTvTitle;
        @BindView(2131231223)
        public AppCompatTextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RecommendModel.DataBean.ItemListBean data);
    }

    public interface OnItemLongClickListener {
    }
}
