/*
 * Shows a player panel with six playback speeds from 0.5x to 2x, and keeps the chosen one
 * highlighted. As an IControlComponent it receives the ControlWrapper through attach, and show
 * lifts the panel above the other controls. A tap on a speed highlights that entry, hides the
 * panel, sets the speed through playerController.a and hands a label and the same float to the
 * VodPlayerBuilder.SpeedListener stored in speedListener. Play-state changes, player-state changes
 * and a report that the controller's controls are shown all hide the panel.
 * setOnSpeedClickListener must run before taps do anything, and attach must run before any tap or
 * show().
 */
package com.fenvorix.videoviewcontral.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.VodPlayerBuilder;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fenvorix.videoviewcontral.R;

/**
 * 播放器--倍速视图
 */
public class DetailVodSpeedView extends FrameLayout implements IControlComponent {

    /**
     * This is only assigned through attach(ControlWrapper). Every click handler and show() dereference it, so it
     * must be set before the panel is shown or tapped.
     */
    public ControlWrapper playerController;
    /**
     * The six speed labels, indexed 0 to 5 in declared order by setChecked, from 0.5x at index 0
     * up to 2x at index 5.
     */
    public TextView speed050Button;
    public TextView speed075Button;
    public TextView speed100Button;
    public TextView speed125Button;
    public TextView speed150Button;
    public TextView speed200Button;

    /**
     * Used when the view is built in code. The three constructors repeat the same steps: start
     * hidden, inflate the speed layout into this FrameLayout and wire the six buttons.
     */
    public DetailVodSpeedView(Context context) {
        super(context);
        // Hidden from the start, so the panel appears only after show().
        setVisibility(GONE);
        // attachToRoot is true, so the inflated views become children of this view and the lookups
        // below find them; if an id is missing from the layout, its lookup returns null and the
        // setOnClickListener call on it throws.
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_speed_view, this, true);
        speed050Button = findViewById(R.id.tv_050);
        speed075Button = findViewById(R.id.tv_075);
        speed100Button = findViewById(R.id.tv_100);
        speed125Button = findViewById(R.id.tv_125);
        speed150Button = findViewById(R.id.tv_150);
        speed200Button = findViewById(R.id.tv_200);
        speed050Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing: no highlight, no speed change. The
                // listener is cast to VodPlayerBuilder.SpeedListener, so any other OnSpeedClickListener implementation
                // throws ClassCastException on the first tap.
                if (speedListener != null) {
                    // Unlike the scale panel, here the highlight index follows speed order: 0 for
                    // 0.5, rising by one per step up to 5 for 2.0.
                    checkSpeedItem(DetailVodSpeedView.this, 0);
                    // checkSpeedItem has already hidden the panel, and the speed is set on the
                    // player before the listener hears of it; a null playerController, meaning
                    // attach was never called, throws here.
                    playerController.a.setSpeed(0.5f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x0.50", 0.5f);
                }
            }
        });

        speed075Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 1);
                    // The listener gets a display label built as x plus the speed with two
                    // decimals (0.75f becomes x0.75) together with the same float passed to
                    // setSpeed.
                    playerController.a.setSpeed(0.75f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x0.75", 0.75f);
                }
            }
        });

        speed100Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 2);
                    // Index 2 and 1.0f give normal speed, labelled x1.00.
                    playerController.a.setSpeed(1.0f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x1.00", 1.0f);
                }
            }
        });

        speed125Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 3);
                    playerController.a.setSpeed(1.25f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x1.25", 1.25f);
                }
            }
        });

        speed150Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 4);
                    playerController.a.setSpeed(1.5f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x1.50", 1.5f);
                }
            }
        });

        speed200Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 5);
                    // The highest entry: index 5, speed 2.0f, label x2.00.
                    playerController.a.setSpeed(2.0f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x2.00", 2.0f);
                }
            }
        });
    }

    /**
     * Used when the view is inflated from XML. Its wiring matches the first constructor, so an
     * added or changed speed, label or index must be repeated in all three constructors.
     */
    public DetailVodSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_speed_view, this, true);
        speed050Button = findViewById(R.id.tv_050);
        speed075Button = findViewById(R.id.tv_075);
        speed100Button = findViewById(R.id.tv_100);
        speed125Button = findViewById(R.id.tv_125);
        speed150Button = findViewById(R.id.tv_150);
        speed200Button = findViewById(R.id.tv_200);
        speed050Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 0);
                    playerController.a.setSpeed(0.5f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x0.50", 0.5f);
                }
            }
        });

        speed075Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 1);
                    playerController.a.setSpeed(0.75f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x0.75", 0.75f);
                }
            }
        });

        speed100Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 2);
                    playerController.a.setSpeed(1.0f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x1.00", 1.0f);
                }
            }
        });

        speed125Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 3);
                    playerController.a.setSpeed(1.25f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x1.25", 1.25f);
                }
            }
        });

        speed150Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 4);
                    playerController.a.setSpeed(1.5f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x1.50", 1.5f);
                }
            }
        });

        speed200Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 5);
                    playerController.a.setSpeed(2.0f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x2.00", 2.0f);
                }
            }
        });
    }

    /**
     * Used when a default style attribute is supplied; otherwise it is the same as the other two
     * constructors.
     */
    public DetailVodSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_speed_view, this, true);
        speed050Button = findViewById(R.id.tv_050);
        speed075Button = findViewById(R.id.tv_075);
        speed100Button = findViewById(R.id.tv_100);
        speed125Button = findViewById(R.id.tv_125);
        speed150Button = findViewById(R.id.tv_150);
        speed200Button = findViewById(R.id.tv_200);
        speed050Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 0);
                    playerController.a.setSpeed(0.5f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x0.50", 0.5f);
                }
            }
        });

        speed075Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 1);
                    playerController.a.setSpeed(0.75f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x0.75", 0.75f);
                }
            }
        });

        speed100Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 2);
                    playerController.a.setSpeed(1.0f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x1.00", 1.0f);
                }
            }
        });

        speed125Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 3);
                    playerController.a.setSpeed(1.25f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x1.25", 1.25f);
                }
            }
        });

        speed150Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 4);
                    playerController.a.setSpeed(1.5f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x1.50", 1.5f);
                }
            }
        });

        speed200Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedListener != null) {
                    checkSpeedItem(DetailVodSpeedView.this, 5);
                    playerController.a.setSpeed(2.0f);
                    ((VodPlayerBuilder.SpeedListener) speedListener).onSpeedClick("x2.00", 2.0f);
                }
            }
        });
    }

    /**
     * Set by setOnSpeedClickListener; while it is null, every speed tap is ignored. The handlers
     * cast it and call onSpeedClick, so it must hold a VodPlayerBuilder.SpeedListener.
     */
    public OnSpeedClickListener speedListener;

    /**
     * Replaces any earlier listener; null turns the speed buttons back into no-ops.
     */
    public void setOnSpeedClickListener(OnSpeedClickListener speedListener) {
        this.speedListener = speedListener;
    }

    /**
     * This declares no methods. The handlers cast the listener to VodPlayerBuilder.SpeedListener and call it directly, so
     * this type only marks the field.
     */
    public interface OnSpeedClickListener {
    }

    /**
     * Each new play state hides the panel, whatever the value.
     */
    @Override
    public void onPlayStateChanged(int state) {
        setVisibility(GONE);
    }

    /**
     * Player-state changes hide the panel for any value as well.
     */
    @Override
    public void onPlayerStateChanged(int state) {
        setVisibility(GONE);
    }

    /**
     * The panel stays as it is when the lock state changes.
     */
    @Override
    public void onLockStateChanged(boolean isPlaying) {

    }

    /**
     * Progress updates do not affect this panel.
     */
    @Override
    public void setProgress(int duration, int currentPosition) {

    }

    /**
     * The controller works with the view returned here, which is this panel itself.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * Keeps the wrapper used by the click handlers and show(); calling it again replaces the
     * wrapper.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
        playerController = controlWrapper;
    }

    /**
     * The panel hides whenever the controller reports its controls as shown; a hide report does
     * not change the panel's visibility.
     */
    @Override
    public void onVisibilityChanged(boolean isShow, Animation anim) {
        if (isShow) {
            setVisibility(GONE);
        }
    }

    /**
     * speed_col is an option index from 0 to 5, not a speed value: for 1.5x the handlers pass 4.
     * The value goes to setChecked on the given view unchanged.
     */
    public static void checkSpeedItem(DetailVodSpeedView detailVodSpeedView, int speed_col) {
        detailVodSpeedView.setChecked(speed_col);
    }

    /**
     * Gives the entry at index i the colorPrimary colour and turns the rest white. For example, i
     * = 2 highlights speed100Button and whitens the other five; a value outside 0 to 5 leaves all
     * six white.
     */
    private void setChecked(int i) {
        int color = getResources().getColor(R.color.colorPrimary);
        speed050Button.setTextColor(i == 0 ? color : Color.WHITE);
        speed075Button.setTextColor(i == 1 ? color : Color.WHITE);
        speed100Button.setTextColor(i == 2 ? color : Color.WHITE);
        speed125Button.setTextColor(i == 3 ? color : Color.WHITE);
        speed150Button.setTextColor(i == 4 ? color : Color.WHITE);
        speed200Button.setTextColor(i == 5 ? color : Color.WHITE);
        // This hide closes the panel after each choice, before the handler changes the speed and
        // notifies the listener.
        setVisibility(GONE);
    }

    /**
     * This reaches playerController.b first and fails if attach(ControlWrapper) has not run. bringToFront places
     * this view last among its parent's children, so it draws over the other controls.
     */
    public void show() {
        playerController.b.l();
        // The panel becomes visible only after the call on playerController.b returns, so if that
        // call throws, the panel stays hidden.
        setVisibility(VISIBLE);
        bringToFront();
    }

}
