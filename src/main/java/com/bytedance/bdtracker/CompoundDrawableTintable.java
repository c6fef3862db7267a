/*
 * Contract for views whose compound drawables can be tinted, with the color list and the
 * PorterDuff blend mode set separately.
 */
package com.bytedance.bdtracker;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundDrawableTintable {
    void setSupportCompoundDrawablesTintList(ColorStateList colorStateList);

    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode);
}
