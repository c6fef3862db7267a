package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.FilmlistModel;

public interface uh0 extends qg0 {
    void a(FilmlistModel model);

    void a(String error);
}
