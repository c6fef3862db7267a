/*
 * MultiType binder for episode rows that highlights one selected position and forwards clicks and
 * long clicks to optional listeners. The selection is a single index shared by all rows. Changing
 * it redraws the whole adapter, so both the old and the new row recolour.
 */
package com.fenvorix.easyplayer.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvorix.easy.machine.model.BaseVodModel;
import com.fenvorix.easyplayer.R;

import me.drakeet.multitype.ItemViewBinder;

public class VodListBinder extends ItemViewBinder<BaseVodModel, VodListBinder.ViewHolder> {

    /**
     * -1 means no row is highlighted, because adapter positions start at 0.
     */
    public int selectedPosition = -1;

    public OnItemClickListener clickListener;

    public OnItemLongClickListener longClickListener;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws every row rather than only the two affected ones; getAdapter is called on the
        // adapter this binder is registered with, so registration must come first.
        getAdapter().notifyDataSetChanged();
    }

    public void a(int position) {
        setSelectedPosition(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.list_item_vod, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, BaseVodModel item) {
        holder.mTvTitle.setText(item.getName());
        // The colour is chosen by comparing the holder's current adapter position with
        // selectedPosition, so a rebind after any selection change picks it up.
        holder.mTvTitle.setTextColor(holder.itemView.getResources().getColor(
                holder.getAdapterPosition() == selectedPosition ? R.color.colorAccent : R.color.category_text_normal));
        // Listeners are reattached on every bind and read getAdapterPosition at click time, so
        // they report the row's current index, or RecyclerView.NO_POSITION (-1) while a layout is
        // pending.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(holder.getAdapterPosition(), item);
            }
            // Returning true consumes the long press even when no listener is set, so a normal
            // click never follows it.
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index, BaseVodModel model);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int index, BaseVodModel model);
    }
}
