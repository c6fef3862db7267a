// Stand-in for DKPlayer's IGestureComponent (minified e80): a control component that also hears slide gestures.
package com.bytedance.bdtracker;

public interface e80 extends d80 {
    void b();

    void a();

    void a(int slidePosition, int currentPosition, int duration);

    void b(int percent);

    void d(int percent);
}
