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

import com.bytedance.bdtracker.du0;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.mm0;
import com.bytedance.bdtracker.pe;
import com.bytedance.bdtracker.uk;
import com.bytedance.bdtracker.we;
import com.fenvorix.easyplayer.model.RecommendModel;
import com.fenvorix.easyplayer.widget.SquareImageView;

public class PlaylistBinder extends du0<RecommendModel.DataBean.ItemListBean, PlaylistBinder.ViewHolder> {

    public OnItemClickListener clickListener;

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
    }

    @Override
    public PlaylistBinder.ViewHolder a(LayoutInflater inflater, ViewGroup parent) {
        return new PlaylistBinder.ViewHolder(inflater.inflate(2131427420, parent, false));
    }

    @Override
    public void a(PlaylistBinder.ViewHolder holder, RecommendModel.DataBean.ItemListBean item) {
        holder.mTvTitle.setText(item.getMovie_list_name());
        holder.mTvCount.setText(String.format(le.a(new byte[]{},new byte[]{}), item.getMovie_count()));
        String createdOn = item.getCreated_on(); // 保存原始的 created_on 值
        holder.mTvTime.setText(String.format(le.a(new byte[]{},new byte[]{}),mm0.a(createdOn,le.a(new byte[]{},new byte[]{}))));
        ImageView imageView = holder.mSivImage;
        String imageUrl = item.getCover_url1();
        we<Drawable> requestBuilder = (we) pe.c(imageView.getContext()).a(imageUrl).a(2131165288);
        requestBuilder.a(uk.a(500));
        requestBuilder.a(imageView);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(holder.c(), item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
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
