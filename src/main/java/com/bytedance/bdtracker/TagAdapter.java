package com.bytedance.bdtracker;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

/**
 * The adapter for FlowLayout to show the view of the one's data source
 */
public abstract class TagAdapter<T> {
    /**
     * The raw data source
     */
    public List<T> dataList;

    @Deprecated
    public HashSet<Integer> selectedPositions = new HashSet<>();

    public OnDataChangedListener listener;

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public TagAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    /**
     * Get the view which should be shown at the moment
     *
     * @param parent   The root view who wants to hold the tag's view
     * @param position The position of the tag in the list
     * @param t        The data corresponding to the tag
     * @return The view of the tag
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Whether all the tag views hold a fixed size
     *
     * @return True if hold the fix size
     */
    public boolean hasFixedSize() {
        return false;
    }

    /**
     * Get the data count
     *
     * @return The data count
     */
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Get the positions of the views which should be shown as checked
     *
     * @return The selected positions
     */
    @Deprecated
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * The view of the position has been selected
     */
    public void onSelected(int position) {
        StringHelper.concatInt("onSelected ", position);
    }

    /**
     * The view of the position has been unselected
     */
    public void onUnselected(int position) {
        StringHelper.concatInt("unSelected ", position);
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * used when data are changed,refresh the view
     */
    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public interface OnDataChangedListener {
        void onChanged();
    }
}
