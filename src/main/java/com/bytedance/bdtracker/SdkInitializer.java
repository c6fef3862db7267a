package com.bytedance.bdtracker;

import android.content.Context;

@Deprecated
public interface SdkInitializer {
    void initialize(Context context, ImageRequests requests, ComponentRegistry registry);
}
