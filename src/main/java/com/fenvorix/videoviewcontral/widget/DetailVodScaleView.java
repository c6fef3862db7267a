/*
 * Shows a player panel where the viewer picks one of six picture-scale modes, and keeps the
 * current choice highlighted. The panel plugs into the player's controller as an
 * IControlComponent. attach stores the ControlWrapper. show reveals the panel above the other
 * controls. A tap on an option highlights that option, hides the panel, passes a scale type to
 * playerController.a and writes the option's label to the size button reached through the
 * listener. Any play-state or player-state change hides the panel again, as does a report that the
 * controller's controls are shown. setOnScaleClickListener must run before taps do anything, and
 * attach must run before any tap or call to show().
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
 * 播放器--画面比例视图
 */
public class DetailVodScaleView extends FrameLayout implements IControlComponent {

    /**
     * This is only assigned through attach(ControlWrapper). Every click handler and show() dereference it, so it
     * must be set before the panel is shown or tapped, or a NullPointerException follows.
     */
    public ControlWrapper playerController;
    /**
     * The six option labels, looked up by id in each constructor; setChecked colours them by index
     * 0 to 5 in the order they are declared here, starting with autoButton at 0 and ending with
     * ratio4x3Button at 5.
     */
    public TextView autoButton;
    public TextView fillButton;
    public TextView originalButton;
    public TextView cropButton;
    public TextView ratio16x9Button;
    public TextView ratio4x3Button;

    /**
     * Used when the view is created from code. Each of the three constructors does the same steps:
     * it starts hidden, inflates the panel layout into this FrameLayout and wires the six buttons.
     * The panel therefore behaves the same whichever path creates it.
     */
    public DetailVodScaleView(Context context) {
        super(context);
        // Starting as GONE keeps the panel invisible after the controller adds it to the player,
        // until show() is called.
        setVisibility(GONE);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can reach them; if the layout lacks one of these ids, that
        // lookup returns null and setting its click listener throws.
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_scale_view, this, true);
        autoButton = findViewById(R.id.tv_auto);
        fillButton = findViewById(R.id.tv_fill);
        originalButton = findViewById(R.id.tv_original);
        cropButton = findViewById(R.id.tv_crop);
        ratio16x9Button = findViewById(R.id.tv_16_9);
        ratio4x3Button = findViewById(R.id.tv_4_3);
        autoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing: no highlight, no scale change, no
                // label update. The listener is cast to VodPlayerBuilder.ScaleListener, so any other OnScaleClickListener
                // implementation throws ClassCastException on the first tap.
                if (scaleListener != null) {
                    // The highlight index and the scale type sent to the player are separate
                    // numberings: both are 0 here, but fill pairs index 1 with type 3, original 2
                    // with 4, crop 3 with 5, 16:9 4 with 1 and 4:3 5 with 2. Keep each pair and
                    // its label in step when adding or reordering entries.
                    checkScaleItem(DetailVodScaleView.this, 0);
                    // By this point checkScaleItem has already set the panel to GONE, so the scale
                    // change is made with the panel closed; if attach has not run,
                    // playerController is null and this line throws.
                    playerController.a.setScreenScaleType(0);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("自动适应");
                }
            }
        });

        // Same steps as the auto entry, with highlight index 1, scale type 3 and the fill label.
        fillButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 1);
                    playerController.a.setScreenScaleType(3);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("填充屏幕");
                }
            }
        });

        // Highlight index 2, scale type 4.
        originalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 2);
                    playerController.a.setScreenScaleType(4);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("原始尺寸");
                }
            }
        });

        // Highlight index 3, scale type 5.
        cropButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 3);
                    playerController.a.setScreenScaleType(5);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("居中裁剪");
                }
            }
        });

        // Highlight index 4 but scale type 1, so the index cannot be used as the scale type.
        ratio16x9Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 4);
                    playerController.a.setScreenScaleType(1);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("16 : 9");
                }
            }
        });

        // Highlight index 5 with scale type 2, the last entry in setChecked's order.
        ratio4x3Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 5);
                    playerController.a.setScreenScaleType(2);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("4 : 3");
                }
            }
        });
    }

    /**
     * Used when the view is inflated from XML. The wiring matches the one-argument constructor, so
     * any change to a button's index, scale type or label has to be made in all three constructors
     * or the panel will act differently depending on how it was created.
     */
    public DetailVodScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_scale_view, this, true);
        autoButton = findViewById(R.id.tv_auto);
        fillButton = findViewById(R.id.tv_fill);
        originalButton = findViewById(R.id.tv_original);
        cropButton = findViewById(R.id.tv_crop);
        ratio16x9Button = findViewById(R.id.tv_16_9);
        ratio4x3Button = findViewById(R.id.tv_4_3);
        autoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handlers in this constructor repeat the pairs from the first one: index 0
                // with type 0 here, and index 5 with type 2 at the end.
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 0);
                    playerController.a.setScreenScaleType(0);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("自动适应");
                }
            }
        });

        fillButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 1);
                    playerController.a.setScreenScaleType(3);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("填充屏幕");
                }
            }
        });

        originalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 2);
                    playerController.a.setScreenScaleType(4);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("原始尺寸");
                }
            }
        });

        cropButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 3);
                    playerController.a.setScreenScaleType(5);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("居中裁剪");
                }
            }
        });

        ratio16x9Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 4);
                    playerController.a.setScreenScaleType(1);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("16 : 9");
                }
            }
        });

        ratio4x3Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 5);
                    playerController.a.setScreenScaleType(2);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("4 : 3");
                }
            }
        });
    }

    /**
     * Used when a default style attribute is supplied; otherwise it is identical to the other two
     * constructors.
     */
    public DetailVodScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_scale_view, this, true);
        autoButton = findViewById(R.id.tv_auto);
        fillButton = findViewById(R.id.tv_fill);
        originalButton = findViewById(R.id.tv_original);
        cropButton = findViewById(R.id.tv_crop);
        ratio16x9Button = findViewById(R.id.tv_16_9);
        ratio4x3Button = findViewById(R.id.tv_4_3);
        autoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 0);
                    playerController.a.setScreenScaleType(0);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("自动适应");
                }
            }
        });

        fillButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 1);
                    playerController.a.setScreenScaleType(3);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("填充屏幕");
                }
            }
        });

        originalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 2);
                    playerController.a.setScreenScaleType(4);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("原始尺寸");
                }
            }
        });

        cropButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 3);
                    playerController.a.setScreenScaleType(5);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("居中裁剪");
                }
            }
        });

        ratio16x9Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 4);
                    playerController.a.setScreenScaleType(1);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("16 : 9");
                }
            }
        });

        ratio4x3Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scaleListener != null) {
                    checkScaleItem(DetailVodScaleView.this, 5);
                    playerController.a.setScreenScaleType(2);
                    ((VodPlayerBuilder.ScaleListener) scaleListener).builder.titleView.getSizeButton().setText("4 : 3");
                }
            }
        });
    }

    /**
     * Set by setOnScaleClickListener; while it is null, every option tap is ignored. The handlers
     * cast it and follow builder.titleView to the size button, so the stored object must be a
     * VodPlayerBuilder.ScaleListener whose builder and titleView are already non-null.
     */
    public OnScaleClickListener scaleListener;

    /**
     * Replaces any earlier listener; passing null turns every option back into a no-op.
     */
    public void setOnScaleClickListener(OnScaleClickListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    /**
     * This declares no methods. The handlers cast the listener to VodPlayerBuilder.ScaleListener to reach the size button,
     * so this type only marks the field.
     */
    public interface OnScaleClickListener {
    }

    /**
     * Every new play state closes the panel, whatever its value, so the panel does not stay open
     * across a change in playback.
     */
    @Override
    public void onPlayStateChanged(int state) {
        setVisibility(GONE);
    }

    /**
     * Player-state changes also close the panel, for any value.
     */
    @Override
    public void onPlayerStateChanged(int state) {
        setVisibility(GONE);
    }

    /**
     * The panel's visibility does not change when the lock state changes.
     */
    @Override
    public void onLockStateChanged(boolean isPlaying) {

    }

    /**
     * The panel ignores progress updates and shows no time.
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
     * Stores the wrapper used by the click handlers and show(); a later call replaces it.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
        playerController = controlWrapper;
    }

    /**
     * When the controller reports its controls as shown, this panel hides, so the two are not open
     * at once; a hide report leaves the panel's visibility as it is.
     */
    @Override
    public void onVisibilityChanged(boolean isShow, Animation anim) {
        if (isShow) {
            setVisibility(GONE);
        }
    }

    /**
     * Static entry point the click handlers use to mark an option; it passes position unchanged to
     * setChecked on the given view.
     */
    public static void checkScaleItem(DetailVodScaleView detailVodScaleView, int position) {
        detailVodScaleView.setChecked(position);
    }

    /**
     * Colours the option at position with colorPrimary and the other five white, then hides the
     * panel. For example, position 3 gives cropButton the primary colour; a position outside 0 to
     * 5 leaves all six white but still hides the panel.
     */
    private void setChecked(int position) {
        // The colour is read from resources on every call rather than cached.
        int color = getResources().getColor(R.color.colorPrimary);
        autoButton.setTextColor(position == 0 ? color : Color.WHITE);
        fillButton.setTextColor(position == 1 ? color : Color.WHITE);
        originalButton.setTextColor(position == 2 ? color : Color.WHITE);
        cropButton.setTextColor(position == 3 ? color : Color.WHITE);
        ratio16x9Button.setTextColor(position == 4 ? color : Color.WHITE);
        ratio4x3Button.setTextColor(position == 5 ? color : Color.WHITE);
        // This hide closes the panel after each choice, before the handler changes the scale and
        // the label.
        setVisibility(GONE);
    }

    /**
     * This reaches playerController.b before anything else, so it fails if attach(ControlWrapper) has not run.
     * bringToFront moves this view to the end of its parent's children, so it draws above the
     * other controls.
     */
    public void show() {
        playerController.b.l();
        // Visibility is set only after the call on playerController.b returns, so if that call
        // throws, the panel stays hidden.
        setVisibility(VISIBLE);
        bringToFront();
    }

}
