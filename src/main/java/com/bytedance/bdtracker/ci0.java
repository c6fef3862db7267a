package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.FormatData;

import java.util.List;

public class ci0 {
    public final di0 a;

    public ci0(di0 presenter) {
        this.a = presenter;
    }

    public void a(List<FormatData> list) {
        ai0 view = a.a;
        if (view != null) {
            view.a(list);
        }
    }

    public void a(String error) {
        ai0 view = a.a;
        if (view != null) {
            view.a(error);
        }
    }
}
