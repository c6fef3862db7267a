/*
 * Renders one comment entry of a multitype list. onBindViewHolder sets the title and summary from
 * getCinecism(), shows the name and release time only when media info is present, and chooses
 * between a three-image row and a single cover card by the number of image URLs. Image sizing and
 * loading are posted to the item view so they run after layout, when the first image's width is
 * known. Clicks report the adapter position and the entry, and long clicks are not consumed.
 */
package com.fenvorix.easyplayer.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.bytedance.bdtracker.FileUtils;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.model.CommentDataModel;

import java.util.List;

public class CommentItemBinder extends ItemViewBinder<CommentDataModel.ArrayBean, CommentItemBinder.ViewHolder> {

    public  OnItemClickListener onItemClickListener;

    public CommentItemBinder() {
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(2131427412, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, CommentDataModel.ArrayBean data) {
        // getCinecism() is dereferenced without a check here and again for the image list and
        // cover URL, so it must not be null.
        holder.mTvTitle.setText(data.getCinecism().getTitle());
        holder.mTvSummary.setText(data.getCinecism().getSummary());
        // Both texts hide together when there is no media info, so a recycled row does not keep
        // the previous entry's name and time visible.
        holder.mTvName.setVisibility(data.getMedia_info() == null ? View.GONE : View.VISIBLE);
        holder.mTvTime.setVisibility(data.getMedia_info() == null ? View.GONE : View.VISIBLE);
        if (data.getMedia_info() != null) {
            holder.mTvName.setText(data.getMedia_info().getName());
            holder.mTvTime.setText(data.getMedia_info().getRelease_time());
        }

        // image_list is used without a null check, so each entry must carry a list, possibly
        // empty.
        List<String> image_list = data.getCinecism().getImage_list();
        // fewer than three images: show the single cover card instead of the three-image row
        boolean cvCover = image_list.size() < 3;
        // With three or more images only the first three are shown: five URLs fill the row with
        // images 0 to 2 and the rest are not displayed.
        holder.mLlCover.setVisibility(image_list.size() < 3 ? View.GONE : View.VISIBLE);
        holder.mCvCover.setVisibility(image_list.size() < 3 ? View.VISIBLE : View.GONE);
        // Posting defers the work until the item view has been laid out; before that
        // mIvCover1.getWidth() can still be 0.
        holder.itemView.post(() -> {
            if (!cvCover) {
                int itemWidth = holder.mIvCover1.getWidth();
                // Height is 0.59 of the width, truncated: a 300-pixel-wide image gives 177 pixels.
                int itemHeight = (int) (itemWidth * 0.59);
                // All three images and their container get the same height, so the row stays even.
                holder.mIvCover1.getLayoutParams().height = itemHeight;
                holder.mIvCover2.getLayoutParams().height = itemHeight;
                holder.mIvCover3.getLayoutParams().height = itemHeight;
                holder.mLlCover.getLayoutParams().height = itemHeight;
                FileUtils.loadImage(holder.mIvCover1,
                        image_list.get(0),
                        2131165287);

                FileUtils.loadImage(holder.mIvCover2,
                        image_list.get(1),
                        2131165287);
                FileUtils.loadImage(holder.mIvCover3,
                        image_list.get(2),
                        2131165287);
                // Visibility is set on every bind because holders are recycled between rows of
                // either shape.
                holder.mIvCover1.setVisibility(View.VISIBLE);
                holder.mIvCover2.setVisibility(View.VISIBLE);
                holder.mIvCover3.setVisibility(View.VISIBLE);
                holder.mIvCover4.setVisibility(View.GONE);
            } else {
                // The single-cover path uses the entry's cover URL rather than image_list, and
                // passes no placeholder resource.
                FileUtils.loadImage(holder.mIvCover4,
                        data.getCinecism().getCover_url());
                holder.mIvCover1.setVisibility(View.GONE);
                holder.mIvCover2.setVisibility(View.GONE);
                holder.mIvCover3.setVisibility(View.GONE);
                holder.mIvCover4.setVisibility(View.VISIBLE);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Position is read at click time, so it can differ from the one at bind or be
                // RecyclerView.NO_POSITION during removal.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), data);
            }
        });
        holder.itemView.setOnLongClickListener(v -> false);
    }

    /**
     * Static holder whose fields are filled through its generated binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public AppCompatTextView mTvTitle;

        @BindView(R.id.tv_summary)
        public AppCompatTextView mTvSummary;

        @BindView(R.id.iv_cover1)
        public AppCompatImageView mIvCover1;

        @BindView(R.id.iv_cover2)
        public AppCompatImageView mIvCover2;

        @BindView(R.id.iv_cover3)
        public AppCompatImageView mIvCover3;

        @BindView(R.id.ll_cover)
        public LinearLayout mLlCover;

        @BindView(R.id.iv_cover4)
        public AppCompatImageView mIvCover4;

        @BindView(R.id.cv_cover)
        public CardView mCvCover;

        @BindView(R.id.tv_name)
        public AppCompatTextView mTvName;

        @BindView(R.id.tv_time)
        public AppCompatTextView mTvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemLongClickListener {
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, CommentDataModel.ArrayBean item);
    }
}
