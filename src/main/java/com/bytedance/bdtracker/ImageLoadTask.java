/*
 * Resolves one image load for ImageLoader. It posts a placeholder callback and builds a cache key,
 * then answers from the bitmap cache when it can. Otherwise it attaches the caller to a load
 * already in flight, or queues a new ImageRequest. The loader's requests and pendingRequests maps
 * are keyed by cache key and are shared state, and both lookups and registration happen while
 * holding the lock on requests.
 */
package com.bytedance.bdtracker;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

public class ImageLoadTask implements Runnable {
    public final ImageLoader imageLoader;
    public final String url;
    public final ImageLoader.ImageListener listener;
    public final int maxWidth;
    public final int maxHeight;
    public final ImageView.ScaleType scaleType;

    public ImageLoadTask(ImageLoader imageLoader, String url, ImageLoader.ImageListener listener, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.listener = listener;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.scaleType = scaleType;
    }

    @Override
    public void run() {
        // The placeholder is posted before any lookup, so the listener gets it ahead of any result
        // that later goes through the same main handler.
        this.imageLoader.mainHandler.post(new ShowPlaceholderRunnable(this.imageLoader, this.listener));
        String cacheKey = this.imageLoader.bitmapCache.createKey(this.url, this.maxWidth, this.maxHeight, this.scaleType);
        // When the cache supplies no key, one is built from width, height, the scale type's
        // ordinal and the url, so different sizes of one url stay distinct.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = new StringBuilder(this.url.length() + 12).append("").append(this.maxWidth).append("").append(this.maxHeight).append("")
                    .append(this.scaleType.ordinal()).append(this.url).toString();
        }
        Bitmap cachedBitmap = this.imageLoader.bitmapCache.getBitmap(cacheKey);
        if (cachedBitmap != null) {
            // A cache hit gets a container with no cache key and no listener, so it is not tracked
            // as a pending load.
            this.imageLoader.mainHandler.post(new ResultDispatchTask(this.imageLoader, this.listener, this.imageLoader.new ImageContainer(cachedBitmap, this.url, (String) null, (ImageLoader.ImageListener) null)));
            return;
        }
        ImageLoader.ImageContainer imageContainer = this.imageLoader.new ImageContainer((Bitmap) null, this.url, cacheKey, this.listener);
        // Held while looking up and registering, so that loads of one image at once share one request.
        synchronized (this.imageLoader.requests) {
            ImageLoader.LoadingRequest existingRequest = this.imageLoader.requests.get(cacheKey);
            if (existingRequest == null) {
                existingRequest = this.imageLoader.pendingRequests.get(cacheKey);
            }
            if (existingRequest != null) {
                // Joining an existing load only adds this container to it, and no second request
                // is queued.
                existingRequest.containers.add(imageContainer);
                return;
            }
            // New loads decode as RGB_565. They report through an ImageResultListener bound to the
            // same cache key under which the load is registered below.
            ImageRequest request = new ImageRequest(this.url, new ImageResultListener(this.imageLoader, cacheKey), this.maxWidth, this.maxHeight, this.scaleType, Bitmap.Config.RGB_565);
            this.imageLoader.requestQueue.add(request);
            this.imageLoader.requests.put(cacheKey, new ImageLoader.LoadingRequest(request, imageContainer));
        }
    }
}
