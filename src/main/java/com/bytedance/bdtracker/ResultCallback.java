package com.bytedance.bdtracker;

import org.json.JSONObject;

public interface ResultCallback extends BaseCallback {
    void onTextResult(String obj);

    void onJsonResult(JSONObject jsonObject);

}
