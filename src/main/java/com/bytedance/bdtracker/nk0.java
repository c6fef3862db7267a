package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.CategoryDataModel;
import com.google.gson.Gson;

public class nk0 implements ResultCallback {
    public final ok0 a;

    public nk0(ok0 presenter) {
        this.a = presenter;
    }

    @Override
    public void onSuccess(String result) {
        lk0 view = a.a;
        if (view != null) {
            view.a(new Gson().fromJson(result, CategoryDataModel.class));
        }
    }

    @Override
    public void onError(String error) {
        lk0 view = a.a;
        if (view != null) {
            view.a(error);
        }
    }
}
