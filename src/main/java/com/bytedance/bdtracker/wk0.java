package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.CommentDataModel;
import com.google.gson.Gson;

public class wk0 implements ResultCallback {
    public final xk0 a;

    public wk0(xk0 presenter) {
        this.a = presenter;
    }

    @Override
    public void onSuccess(String result) {
        uk0 view = a.a;
        if (view != null) {
            view.a(new Gson().fromJson(result, CommentDataModel.class));
        }
    }

    @Override
    public void onError(String error) {
        uk0 view = a.a;
        if (view != null) {
            view.a(error);
        }
    }
}
