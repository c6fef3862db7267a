/*
 * Supplies empty defaults for both callback interfaces, so subclasses override only the hooks they
 * need; isEnabled reports true unless overridden.
 */
package com.bytedance.bdtracker;

import android.content.Context;

public abstract class AbstractCallbacks implements ModuleCallbacks, SdkInitializer {
    @Override
    public void initialize(Context context, ImageRequests agent, ComponentRegistry data) {}
    @Override
    public void applyOptions(Context context, SdkConfiguration configuration) {}
    public boolean isEnabled() {return true;}
}
