package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

public class ol0 implements ResultCallback {
    public final pl0 a;

    public ol0(pl0 presenter) {
        this.a = presenter;
    }

    @Override
    public void onSuccess(String result) {
        ml0 view = a.a;
        if (view != null) {
            try {
                view.a(new JSONObject(result));
            } catch (JSONException e) {
                view.a(e.toString());
            }
        }
    }

    @Override
    public void onError(String error) {
        ml0 view = a.a;
        if (view != null) {
            view.a(error);
        }
    }
}
