// Stands in for NoHttp's request parameters (add keeps every pair in order).
package com.bytedance.bdtracker;

import java.util.ArrayList;
import java.util.List;

public class ParamRequest {
    public final List<String[]> params = new ArrayList<>();

    public void add(String key, String value) {
        params.add(new String[]{key, value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }
}
