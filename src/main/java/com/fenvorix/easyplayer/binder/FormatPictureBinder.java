/*
 * Shows one picture block of formatted content as an image row. onBindViewHolder treats the item's
 * body as the image source and loads it into the cover view with Glide, using a placeholder
 * resource and a 500 ms cross-fade. An AspectRatioRequestListener built around the same view is
 * attached to the request.
 */
package com.fenvorix.easyplayer.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bytedance.bdtracker.AspectRatioRequestListener;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.model.FormatData;

public class FormatPictureBinder extends ItemViewBinder {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(2131427416,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        // The binder extends the raw ItemViewBinder, so holder and item arrive untyped and are
        // cast. Any item that is not a FormatData.FormatPicture throws ClassCastException here.
        ViewHolder viewHolder = (ViewHolder) holder;
        FormatData.FormatPicture item = (FormatData.FormatPicture) o;

        ImageView target = viewHolder.mIvCover;
        String cover = item.getBody();
        RequestBuilder builder = Glide.with(target.getContext())
                .load(cover);
        // The listener is added before into, because into starts the request and carries only the
        // options set on the builder up to that point.
        AspectRatioRequestListener listener = new AspectRatioRequestListener(target);
        builder.listener(listener);
        RequestBuilder placeholderBuilder = (RequestBuilder) builder
                .placeholder(2131165287);

        placeholderBuilder.transition(DrawableTransitionOptions.withCrossFade(500));

        // into both starts the load and binds it to this view, so a recycled row's earlier request
        // for the view is replaced.
        placeholderBuilder.into(target);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_cover)
        public AppCompatImageView mIvCover;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
