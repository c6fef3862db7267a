/*
 * Shows one text block of formatted content and makes each regex match in it a clickable span.
 * onBindViewHolder scans the item body and wraps every match in a KeywordClickSpan that calls back
 * into this binder with the matched text. onKeywordClick then starts VodHuntActivity with that
 * text after two substrings are stripped. The Context from the constructor is kept to start the
 * activity, so it has to be able to start activities.
 */
package com.fenvorix.easyplayer.binder;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.bytedance.bdtracker.KeywordClickSpan;
import com.bytedance.bdtracker.OnKeywordClickListener;
import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.model.FormatData;
import com.fenvorix.easyplayer.ui.activity.hunt.VodHuntActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatStringBinder extends ItemViewBinder implements OnKeywordClickListener {

    /**
     * Kept for the whole life of the binder, since each click builds its Intent from this context.
     */
    public Context context;

    public FormatStringBinder(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(2131427417,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FormatData.FormatString item = (FormatData.FormatString) o;

        SpannableStringBuilder builder =
                new SpannableStringBuilder(item.getBody());
        // The pattern is compiled again on every bind. find returns matches left to right without
        // overlap, and a body with no match produces plain, unclickable text.
        Pattern p = Pattern.compile(le.a(new byte[]{}, new byte[]{}));
        Matcher m = p.matcher(builder);
        // The matcher scans builder while the spans go on spb, a copy with the same characters, so
        // the matcher's start and end offsets apply to spb unchanged.
        SpannableStringBuilder spb = new SpannableStringBuilder(builder);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            String tagStr = m.group();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the span.
            // For example, a match from offset 4 to 9 makes characters 4 through 8 clickable.
            spb.setSpan(
                    new KeywordClickSpan(this, tagStr), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.mTvTitle.setText(spb);
        // LinkMovementMethod routes taps on the text to the click spans; without it the spans
        // still show but do not react.
        viewHolder.mTvTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Callback for a clicked span: opens VodHuntActivity with the cleaned-up matched text.
    public void onKeywordClick(String text) {
        Intent intent = new Intent(context, VodHuntActivity.class);
        // Both replace calls strip every occurrence of their substring from the matched text
        // before it is stored under the extra's key.
        intent.putExtra(
                le.a(new byte[]{}, new byte[]{}),
                text.replace(le.a(new byte[]{}, new byte[]{}), "")
                        .replace(le.a(new byte[]{}, new byte[]{}), ""));
        context.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        public AppCompatTextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
