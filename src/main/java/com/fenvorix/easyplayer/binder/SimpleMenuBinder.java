/*
 * Shows MenuModel entries as menu rows in a multitype RecyclerView list. Each row has a title, an
 * optional subtitle and a divider. onBindViewHolder hides the subtitle when the description is
 * empty and decides the divider from showDivider and the adapter's item count, so the binder must
 * already be registered with an adapter. Taps pass only the adapter position to the listener set
 * through setOnItemClickListener.
 */
package com.fenvorix.easyplayer.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.fenvorix.easyplayer.model.MenuModel;

/**
 * 简单菜单绑定器
 */
public class SimpleMenuBinder extends ItemViewBinder<MenuModel, SimpleMenuBinder.ViewHolder> {

    /**
     * 更改列表最后一项分割线显示状态
     */
    public boolean showDivider = true;

    /**
     * The listener is looked up when a row is tapped; while it is null, taps do nothing.
     */
    public OnItemClickListener clickListener;

    /**
     * 设置列表点击事件监听器
     *
     * @param listener 列表点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 生成列表项目视图持有者
     *
     * @param inflater LayoutInflater
     * @param parent   父级视图
     * @return 列表项目视图持有者
     */
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated without attaching it to the parent, leaving attachment to
        // RecyclerView.
        return new ViewHolder(inflater.inflate(2131427419, parent, false));
    }

    /**
     * 绑定数据到视图持有者
     *
     * @param holder 列表项目视图持有者
     * @param item   项目数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, MenuModel item) {
        // 设置标题
        holder.mTvTitle.setText(item.getTitle());
        // Both branches set visibility explicitly, because a recycled holder may still have a GONE
        // subtitle from an earlier item with no description. A null or empty description hides the
        // subtitle.
        if (!TextUtils.isEmpty(item.getDesc())) {
            holder.mTvSubTitle.setText(item.getDesc());
            holder.mTvSubTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTvSubTitle.setVisibility(View.GONE);
        }
        // 设置分割线显示状态
        if (showDivider) {
            // With showDivider true, only the last row hides its divider. For example, with 5
            // items, position 4 equals 5 - 1 and gets GONE, while positions 0 to 3 keep it
            // visible.
            holder.mDivider.setVisibility(
                    holder.getAdapterPosition() == getAdapter().getItems().size() - 1 ? View.GONE : View.VISIBLE);
        } else {
            // With showDivider false, every row, including the last, shows its divider.
            holder.mDivider.setVisibility(View.VISIBLE);
        }
        // 设置列表点击事件
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // Only the position is passed, so the receiver must look the item up itself, and
                // the value can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131231224)
        public AppCompatTextView mTvTitle;
        @BindView(2131231221)
        public AppCompatTextView mTvSubTitle;
        @BindView(2131230851)
        public View mDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        /**
         * 列表项目点击回调方法
         *
         * @param position 位置
         */
        void onItemClick(int position);
    }
}
