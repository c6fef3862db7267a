// Stand-in for DKPlayer's IGestureComponent: a control component that also hears slide gestures.
package com.dueeeke.videoplayer.controller;

public interface IGestureComponent extends IControlComponent {
    void b();

    void a();

    void a(int slidePosition, int currentPosition, int duration);

    void b(int percent);

    void d(int percent);
}
