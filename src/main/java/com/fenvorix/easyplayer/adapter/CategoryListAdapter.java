/*
 * Shows a list of categories in a RecyclerView and tracks a selected flag on each model. Each bind
 * sets the title and picks the text color and background from that flag. A click marks only the
 * clicked position selected, clears the flag on every other item, redraws the whole list, and then
 * reports the position and model to the registered listener. getSelectedCategory scans the same
 * flags to return the current choice, and addCategories only appends data and refreshes.
 */
package com.fenvorix.easyplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;

    /**
     * Backing list read by getItemCount, binding and selection; addCategories appends to it, so
     * earlier entries stay.
     */
    public List<CategoryModel> categories = new ArrayList<>();

    public OnItemClickListener onItemClickListener;

    public CategoryListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void bindCategory(ViewHolder holder) {
        // Reads by getAdapterPosition rather than the position argument. A null entry leaves the
        // holder's text, colors and click listener as they were from its previous binding.
        CategoryModel data = categories.get(holder.getAdapterPosition());
        if (data != null) {
            holder.mTvCategory.setText(data.getTitle());

            if (data.isSelected()) {
                holder.mTvCategory.setTextColor(context.getResources().getColor(android.R.color.white));
                holder.mTvCategory.setBackgroundResource(2131165392);
            } else {
                holder.mTvCategory.setTextColor(context.getResources().getColor(2131034267));
                holder.mTvCategory.setBackgroundResource(2131165391);
            }

            holder.itemView.setOnClickListener(v -> {
                // Position is read again at click time so the flag goes to the row's current
                // place, not the one it had when bound.
                int position = holder.getAdapterPosition();
                for (int i = 0; i < categories.size(); i ++) {
                    if (i == position) {
                        categories.get(i).setSelected(true);
                    } else {
                        categories.get(i).setSelected(false);
                    }
                }
                // A full refresh is needed because the previously selected row, wherever it is,
                // must redraw with the unselected look.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, data);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCategory((ViewHolder) holder);
    }

    /**
     * Walks the whole list and keeps the last selected item it meets, so if several are flagged
     * the highest index wins; returns null when none is selected or the list is empty.
     */
    public CategoryModel getSelectedCategory() {
        CategoryModel data = null;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).isSelected()) {
                data = categories.get(i);
            }
        }
        return data;
    }

    @NonNull
    public ViewHolder createItemViewHolder() {
        // Inflated without a parent, so the root layout params from the XML are not applied.
        View view = inflater.inflate(2131427407, null, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored; every row uses the same layout.
        return createItemViewHolder();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void addCategories(List<CategoryModel> categories) {
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    /**
     * Called after the selection flags are updated and the list refresh is requested, with the
     * clicked position and its model.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, CategoryModel item);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category)
        public TextView mTvCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
