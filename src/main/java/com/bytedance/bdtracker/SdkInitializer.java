/*
 * Deprecated single-method contract that receives a Context, the Glide instance and its Registry.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface SdkInitializer {
    void initialize(Context context, Glide requests, Registry registry);
}
