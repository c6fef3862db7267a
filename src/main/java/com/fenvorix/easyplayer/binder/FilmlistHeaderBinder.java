/*
 * Renders the header row above a film list: a title fixed at construction, the creation and update
 * times, an item count, a description and the author's avatar. The adapter passes an untyped
 * holder and item, so onBindViewHolder casts them to this ViewHolder and to the list's InfoBean.
 * Registering the binder for any other item type fails with ClassCastException at bind time.
 * Tapping the description opens a dialog showing the text that the view holds.
 */
package com.fenvorix.easyplayer.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.model.FilmlistModel;

public class FilmlistHeaderBinder extends ItemViewBinder {

    /**
     * Set once by the constructor and written into the title view on every bind; the item's own
     * data never supplies the title.
     */
    public String title = "";

    public FilmlistHeaderBinder(String title) {
        this.title = title;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        // These casts are needed because the binder extends the raw ItemViewBinder and receives
        // plain RecyclerView.ViewHolder and Object.
        FilmlistHeaderBinder.ViewHolder viewHolder = (FilmlistHeaderBinder.ViewHolder) holder;
        FilmlistModel.DataBean.InfoBean item = (FilmlistModel.DataBean.InfoBean) o;

        viewHolder.mTvTitle.setText(title);
        // substring(0, 13) keeps the first 13 characters before formatting. created_on therefore
        // has to be at least 13 characters long, or substring throws
        // StringIndexOutOfBoundsException; a null value throws NullPointerException. The update
        // line below has the same requirement.
        viewHolder.mTvCreateOn.setText(
                String.format(
                        le.a(new byte[]{}, new byte[]{}),
                        AppUtils.formatTimestamp(
                                item.getCreated_on().substring(0, 13), le.a(new byte[]{}, new byte[]{}))));
        viewHolder.mTvUpdate.setText(
                String.format(
                        le.a(new byte[]{}, new byte[]{}),
                        AppUtils.formatTimestamp(
                                item.getUpdated_on().substring(0, 13), le.a(new byte[]{}, new byte[]{}))));
        // getNum is the only format argument, so the pattern's conversion must accept its type or
        // String.format throws.
        viewHolder.mTvCount.setText(
                String.format(le.a(new byte[]{}, new byte[]{}), item.getNum()));
        viewHolder.mTvDescription.setText(
                TextUtils.isEmpty(item.getDescription())
                        ? le.a(new byte[]{}, new byte[]{})
                        : item.getDescription());

        // The text is read from the view when the tap happens, so an empty description shows the
        // fallback text in the dialog. The dialog is built with a theme resource id and the row's
        // context.
        viewHolder.mTvDescription.setOnClickListener(
                v -> {
                    AlertDialog dialog =
                            new AlertDialog.Builder(viewHolder.itemView.getContext(), 2131689672).create();
                    String intro = viewHolder.mTvDescription.getText().toString();
                    dialog.setMessage(intro);
                    dialog.show();
                });

        // The avatar is requested at 100 by 100 pixels and cropped to a circle, with a placeholder
        // resource until it loads. No transition is set, unlike the film rows.
        RequestBuilder imageRequest =
                (RequestBuilder) Glide.with(viewHolder.mIvIcon.getContext())
                        .load(item.getUser_avatar())
                        .placeholder(2131165352);
        ((RequestBuilder) ((RequestBuilder) imageRequest
                .override(100, 100))
                .circleCrop())
                .into(viewHolder.mIvIcon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new FilmlistHeaderBinder.ViewHolder(
                inflater.inflate(2131427414, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public AppCompatTextView mTvTitle;

        @BindView(R.id.iv_icon)
        public AppCompatImageView mIvIcon;

        @BindView(R.id.tv_create_on)
        public AppCompatTextView mTvCreateOn;

        @BindView(R.id.tv_update)
        public AppCompatTextView mTvUpdate;

        @BindView(R.id.tv_count)
        public AppCompatTextView mTvCount;

        @BindView(R.id.tv_description)
        public AppCompatTextView mTvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
