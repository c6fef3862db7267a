package com.bytedance.bdtracker;

import org.json.JSONObject;

public interface ml0 extends BaseView {
    void a(JSONObject json);

    void a(String error);
}
