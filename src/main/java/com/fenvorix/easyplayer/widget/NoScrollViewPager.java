/*
 * A ViewPager whose swiping can be switched off, which is its default state. While scrollEnabled
 * is false, touches neither start a drag nor move pages. Page changes made in code always jump
 * without animation.
 */
package com.fenvorix.easyplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean scrollEnabled = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the child pages, so controls inside still work when
        // swiping is off.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes touches that reach the pager itself, so no drag starts.
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void setCurrentItem(int item) {
        // switch pages without smooth scrolling
        super.setCurrentItem(item, false);
    }

    public void setScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

}
