/*
 * Image-load listener that resizes its ImageView once a drawable is ready, so the view keeps the
 * drawable's aspect ratio at its current width.
 */
package com.bytedance.bdtracker;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class AspectRatioRequestListener implements RequestListener<Drawable> {
    public final ImageView imageView;

    public AspectRatioRequestListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves the failure unhandled, so the image library still runs its own
        // failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Height scales with the view's width by the drawable's ratio. A 400 px wide view showing
        // a 1200x600 drawable gets 400*600/1200 = 200 px, and the integer math drops any fraction.
        params.height = imageView.getWidth() * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
        imageView.setLayoutParams(params);
        // False lets the library still place the drawable into the target itself.
        return false;
    }
}
