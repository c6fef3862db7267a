/*
 * Draws a GradientDrawable and then erases a rectangle from it, leaving a transparent hole. The
 * erase uses a DST_OUT paint, which needs an offscreen layer so that it clears only this
 * drawable's pixels. For that reason draw either puts the host View on a hardware layer or wraps
 * the drawing in saveLayer and restoreToCount.
 */
package com.bytedance.bdtracker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

public class CutoutDrawable extends GradientDrawable {
    public int saveCount;

    public final Paint paint;

    public final RectF rect;

    public CutoutDrawable() {
        super();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        // DST_OUT keeps the destination only where the source is transparent, so this opaque fill
        // clears everything under rect.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        rect = new RectF();
    }

    public void setRect(float left, float top, float right, float bottom) {
        // Invalidates only when a coordinate actually changes, which avoids redundant redraws.
        if (left != rect.left || top != rect.top || right != rect.right || bottom != rect.bottom) {
            rect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public void setRectF(RectF rectF) {
        setRect(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        Callback callback = getCallback();
        // With a View host, the View's hardware layer serves as the offscreen buffer; otherwise
        // saveLayer creates one, using the flag-less overload from API 21 up.
        if (isViewCallback(callback)) {
            ((View) callback).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= 21) {
            saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        } else {
            saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        }

        super.draw(canvas);
        canvas.drawRect(rect, paint);

        // Restores only when a layer was saved above, matching the branch taken at the start of
        // draw.
        if (!isViewCallback(getCallback())) {
            canvas.restoreToCount(saveCount);
        }
    }

    public final boolean isViewCallback(Callback callback) {
        return callback instanceof View;
    }
}
