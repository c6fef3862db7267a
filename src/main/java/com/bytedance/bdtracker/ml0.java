package com.bytedance.bdtracker;

import org.json.JSONObject;

public interface ml0 extends qg0 {
    void a(JSONObject json);

    void a(String error);
}
