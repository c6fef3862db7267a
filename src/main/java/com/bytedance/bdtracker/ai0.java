package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.FormatData;

import java.util.List;

public interface ai0 extends qg0 {
    void a(List<FormatData> list);

    void a(String error);
}
