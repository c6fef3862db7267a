/*
 * Clickable text span that remembers its keyword and reports it to the listener when tapped. The
 * listener is called without a null check, so it must be set.
 */
package com.bytedance.bdtracker;

import android.text.style.ClickableSpan;
import android.view.View;

public class KeywordClickSpan extends ClickableSpan {
    public final OnKeywordClickListener listener;
    public final String keyword;

    public KeywordClickSpan(OnKeywordClickListener listener, String keyword) {
        this.listener = listener;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View widget) {
        listener.onKeywordClick(keyword);
    }
}
