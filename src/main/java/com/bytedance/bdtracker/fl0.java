package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.RecommendModel;
import com.google.gson.Gson;

public class fl0 implements ResultCallback {
    public final gl0 a;

    public fl0(gl0 presenter) {
        this.a = presenter;
    }

    @Override
    public void onSuccess(String result) {
        dl0 view = a.a;
        if (view != null) {
            view.a(new Gson().fromJson(result, RecommendModel.class));
        }
    }

    @Override
    public void onError(String error) {
        dl0 view = a.a;
        if (view != null) {
            view.a(error);
        }
    }
}
