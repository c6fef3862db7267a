package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.FilmlistModel;
import com.google.gson.Gson;

public class wh0 implements ResultCallback {
    public final xh0 a;

    public wh0(xh0 presenter) {
        this.a = presenter;
    }

    @Override
    public void onSuccess(String result) {
        uh0 view = a.a;
        if (view != null) {
            view.a(new Gson().fromJson(result, FilmlistModel.class));
        }
    }

    @Override
    public void onError(String error) {
        uh0 view = a.a;
        if (view != null) {
            view.a(error);
        }
    }
}
