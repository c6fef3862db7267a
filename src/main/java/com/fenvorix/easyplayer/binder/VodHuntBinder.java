/*
 * Shows search results (BaseResultModel) in a multitype RecyclerView list, with title, category,
 * time and the name of the rule that produced each result. When a keyword has been set through
 * setKeyword, the first occurrence of it in each title is colored through a ForegroundColorSpan;
 * otherwise the title is set as plain text. Taps forward the adapter position and the result to
 * the listener in clickListener.
 */
package com.fenvorix.easyplayer.binder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.R;

import me.drakeet.multitype.ItemViewBinder;
import com.bytedance.bdtracker.le;
import com.fenvorix.easy.machine.model.BaseResultModel;

public class VodHuntBinder extends ItemViewBinder<BaseResultModel, VodHuntBinder.ViewHolder> {

    public OnItemClickListener clickListener;

    /**
     * The keyword is read during binding, so rows bound before setKeyword keep their old
     * highlighting until they are bound again.
     */
    public String keyword;

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(2131427422, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, BaseResultModel item) {
        // Empty or null keywords take the plain-text branch, so only a non-empty keyword builds a
        // span.
        if (!TextUtils.isEmpty(keyword)) {
            // highlight the first occurrence of the keyword in the title
            TextView titleView = holder.mTitle;
            String resultTitle = item.getResultTitle();
            String keyword = this.keyword;
            String color = le.a(new byte[]{}, new byte[]{});
            SpannableStringBuilder builder = new SpannableStringBuilder(resultTitle);
            if (keyword != null) {
                try {
                    // The match is case-sensitive, because contains and indexOf compare exact
                    // characters.
                    if (resultTitle.contains(keyword)) {
                        // The span covers only the first match. For example, with the title "Star
                        // Wars Wars" and the keyword "Wars", indexOf gives 5 and the end is 5 + 4
                        // = 9, so only characters 5 to 8 are colored.
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), resultTitle.indexOf(keyword),
                                resultTitle.indexOf(keyword) + keyword.length(), 33);
                    }
                } catch (Exception e) {
                    // If parsing the color or setting the span throws, the error is printed and
                    // the builder is still shown below, without a highlight.
                    e.printStackTrace();
                }
            }
            // The builder is set even when no match was found, which then shows the title
            // unchanged.
            titleView.setText(builder);
        } else {
            holder.mTitle.setText(item.getResultTitle());
        }
        holder.mCat.setText(item.getResultType());
        holder.mTime.setText(item.getResultTime());
        // The website text wraps the rule model's name in a pattern from le.a, so getBaseRuleModel
        // must return an object here.
        holder.mWebsite.setText(String.format(le.a(new byte[]{},new byte[]{}),item.getBaseRuleModel().getName()));
        // The listener is replaced on each bind, so taps always report the result currently shown
        // in this holder.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                clickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public AppCompatTextView mTitle;
        @BindView(2131230812)
        public AppCompatTextView mCat;
        @BindView(2131231248)
        public AppCompatTextView mWebsite;
        @BindView(R.id.time)
        public AppCompatTextView mTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BaseResultModel data);
    }

    public interface OnItemLongClickListener {
    }
}
