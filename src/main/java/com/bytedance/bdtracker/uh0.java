package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.FilmlistModel;

public interface uh0 extends BaseView {
    void a(FilmlistModel model);

    void a(String error);
}
