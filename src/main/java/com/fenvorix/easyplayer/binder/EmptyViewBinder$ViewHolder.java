package com.fenvorix.easyplayer.binder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder whose only constructor passes a null item view.
 */
public class EmptyViewBinder$ViewHolder extends RecyclerView.ViewHolder {
  protected EmptyViewBinder$ViewHolder() {
    super(null);
  }
}
