/*
 * Shows LocalVodModel entries in a multitype RecyclerView list. onCreateViewHolder inflates one
 * row layout per holder, and the holder's constructor binds its four views through ButterKnife.
 * onBindViewHolder then fills the title, site, date and cover from the model. Taps go to the
 * listener stored by setOnItemClickListener, together with the row's adapter position and its
 * model.
 */
package com.fenvorix.easyplayer.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.bytedance.bdtracker.FileUtils;
import com.fenvorix.easyplayer.model.LocalVodModel;

public class LocalVodBinder extends ItemViewBinder<LocalVodModel, LocalVodBinder.ViewHolder> {

    /**
     * This field is read when a row is tapped, not when it is bound, so a listener set after rows
     * are shown still receives their clicks; while it is null, taps are ignored.
     */
    public OnItemClickListener clickListener;

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false inflates the row with the parent's layout params but does not attach it,
        // because RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(2131427421, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, LocalVodModel item) {
        holder.mTvTitle.setText(item.getName());
        holder.mTvSite.setText(item.getSite());
        holder.mTvDate.setText(item.getDate());
        // The cover is loaded through FileUtils.loadImage from the model's image value, with the
        // numeric resource id passed as the third argument.
        FileUtils.loadImage(holder.mIvCover, item.getImage(), 2131165289);
        // A fresh listener is set on every bind and replaces the one left by the item this
        // recycled holder showed before, so a tap always reports the item currently displayed.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position is read at tap time, so it follows moves made since binding, and it
                // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                clickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131230897)
        public AppCompatImageView mIvCover;
        @BindView(2131231224)
        public AppCompatTextView mTvTitle;
        @BindView(2131231218)
        public AppCompatTextView mTvSite;
        @BindView(2131231201)
        public AppCompatTextView mTvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LocalVodModel data);
    }

    public interface OnItemLongClickListener {
    }
}
