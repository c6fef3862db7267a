// Stand-in for DKPlayer's IGestureComponent: a control component that also hears slide gestures.
package com.dueeeke.videoplayer.controller;

public interface IGestureComponent extends IControlComponent {
    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onVolumeChange(int percent);

    void onBrightnessChange(int percent);
}
