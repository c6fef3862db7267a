package com.bytedance.bdtracker;

import android.text.style.ClickableSpan;
import android.view.View;

public class gm0 extends ClickableSpan {
    public final hm0 a;
    public final String b;

    public gm0(hm0 a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View widget) {
        a.a(b);
    }
}
