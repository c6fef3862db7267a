package com.fenvorix.easyplayer.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.bdtracker.du0;
import com.bytedance.bdtracker.pe;
import com.bytedance.bdtracker.uk;
import com.bytedance.bdtracker.we;
import com.bytedance.bdtracker.zl0;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.model.FormatData;

public class FormatPictureBinder extends du0 {

    @Override
    public RecyclerView.ViewHolder a(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(2131427416,parent,false));
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FormatData.FormatPicture item = (FormatData.FormatPicture) o;

        ImageView target = viewHolder.mIvCover;
        String cover = item.getBody();
        we builder = pe.c(target.getContext())
                .a(cover);
        zl0 listener = new zl0(target);
        builder.G = null;
        builder.a(listener);
        we placeholderBuilder = (we) builder
                .a(2131165287);

        placeholderBuilder.a(uk.a(500));

        placeholderBuilder.a(target);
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
