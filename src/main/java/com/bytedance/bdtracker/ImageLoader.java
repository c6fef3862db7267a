/*
 * Loads bitmaps on a cached thread pool and delivers the results to listeners on the main thread
 * after a short delay. load hands each request to a LoadImageTask on the executor.
 * scheduleDelivery parks a LoadingRequest under its cache key and posts a Runnable. When the
 * Runnable runs, it gives each container that has a listener either the shared bitmap or the
 * failure response, and then drops the key. Containers can be added from worker threads while
 * delivery reads them, which is why both maps and each container list are synchronized.
 */
package com.bytedance.bdtracker;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    public final ImageRequestQueue requestQueue;
    /**
     * 缓存
     */
    public final BitmapCache bitmapCache;

    /**
     * 执行异步加载任务的线程池
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 分发结果前的延迟（毫秒）
     */
    public int delay = 50;

    /**
     * 请求队列
     */
    public final Map<String, ImageLoader.LoadingRequest> requests;

    /**
     * 等待分发结果的请求
     */
    public final Map<String, ImageLoader.LoadingRequest> pendingRequests;

    /**
     * 主线程 Handler
     */
    public final Handler mainHandler;


    /**
     * If imageCache is null, a new DefaultBitmapCache takes its place, so bitmapCache is non-null
     * from here on.
     */
    public ImageLoader(ImageRequestQueue requestQueue, BitmapCache imageCache) {
        this.requests = Collections.synchronizedMap(new HashMap());
        this.pendingRequests = Collections.synchronizedMap(new HashMap());
        // Bound to the main looper, so posted deliveries run on the UI thread whichever thread
        // builds the loader.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.requestQueue = requestQueue;
        this.bitmapCache = (BitmapCache) (imageCache == null ? new DefaultBitmapCache() : imageCache);
    }

    /**
     * The scale type is fixed to CENTER_INSIDE, and the task runs on the executor rather than the
     * caller's thread.
     */
    public void load(String url, ImageListener imageListener, int maxWidth, int maxHeight) {
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        this.executor.execute(new LoadImageTask(this, url, imageListener, maxWidth, maxHeight, scaleType));
    }

    /**
     * 延迟后把请求结果分发给它的所有监听器
     *
     * @param cacheKey 缓存 key
     * @param request  加载中的请求
     */
    public final void scheduleDelivery(final String cacheKey, final ImageLoader.LoadingRequest request) {
        // A second call with the same key before the first post runs replaces the stored request.
        // The first post then delivers the newer one and removes the key, and the second post
        // finds nothing.
        this.pendingRequests.put(cacheKey, request);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The request is looked up in the map at run time instead of using the captured
                // request, so a replacement is delivered and an already removed key delivers
                // nothing.
                LoadingRequest loadingRequest = pendingRequests.get(cacheKey);
                if (loadingRequest != null) {
                    // Load tasks add containers from other threads; the list's own lock keeps them out meanwhile.
                    synchronized (loadingRequest.containers) {
                        for (ImageContainer container : loadingRequest.containers) {
                            ImageListener listener = container.listener;
                            // A container without a listener is skipped entirely, including
                            // onLoadingFinished.
                            if (listener == null) {
                                continue;
                            }
                            // A null error counts as success. The bitmap is copied into each
                            // container, and onResponse always gets isImmediate false on this
                            // delayed path.
                            if (loadingRequest.error == null) {
                                container.bitmap = loadingRequest.bitmap;
                                listener.onResponse(container, false);
                            } else {
                                // The listener receives the stored LoadResult, which stays null if
                                // setResponse was never called.
                                listener.onFailure(loadingRequest.response);
                            }
                            // Called after either outcome, once for each container that has a
                            // listener.
                            listener.onLoadingFinished();
                        }
                    }
                }
                // The key is removed even when the lookup found nothing, so no key outlives its
                // post.
                pendingRequests.remove(cacheKey);
            }
        };
        // With the default delay of 50, the listeners hear back about 50 ms after scheduling.
        mainHandler.postDelayed(runnable, (long) this.delay);
    }


    /**
     * 缓存实现接口
     */
    public interface BitmapCache {
        /**
         * 获取 Bitmap
         *
         * @param key 键
         * @return 图片
         */
        Bitmap getBitmap(String key);

        /**
         * 缓存创建 key
         *
         * @param url       请求链接
         * @param maxWidth  宽
         * @param maxHeight 高
         * @param scaleType ScaleType
         * @return 缓存 Key
         */
        String createKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType);

        /**
         * 添加 Bitmap 到缓存中
         *
         * @param key    键
         * @param bitmap 图片
         */
        void putBitmap(String key, Bitmap bitmap);
    }

    public interface ImageListener extends LoadResult.Listener<Bitmap> {

        void onLoadingStarted();

        /**
         * 加载成功时的回调。
         * @param response 包含位图。
         * @param isImmediate 是否立即返回。
         */
        void onResponse(ImageContainer response, boolean isImmediate);

        /**
         * 当图像加载完成 - 无论是响应还是错误。
         */
        void onLoadingFinished();
    }

    /**
     * Groups every container waiting on one load; scheduleDelivery reads bitmap, error and
     * response from here when its post runs.
     */
    public static class LoadingRequest {
        public LoadResult<Bitmap> response;
        public Bitmap bitmap;
        public LoadError error;
        /**
         * Collections.synchronizedList guards single calls only, so any iteration has to hold the
         * list's own lock.
         */
        public final List<ImageLoader.ImageContainer> containers = Collections.synchronizedList(new ArrayList());

        /**
         * The QueueRequest argument is not stored; only the first container is kept.
         */
        public LoadingRequest(QueueRequest<?> request, ImageLoader.ImageContainer container) {
            this.containers.add(container);
        }

        public void setResponse(LoadResult<Bitmap> response){
            this.response = response;
        }
    }

    /**
     * 封装了图片的请求
     */
    public class ImageContainer {
        /**
         * 请求图片实体
         */
        public Bitmap bitmap;
        /**
         * 监听器
         */
        public final ImageLoader.ImageListener listener;

        /**
         * requestUrl and cacheKey are accepted but not kept; only the bitmap and the listener are
         * stored.
         */
        public ImageContainer(Bitmap bitmap, String requestUrl, String cacheKey, ImageLoader.ImageListener listener) {
            this.bitmap = bitmap;
            this.listener = listener;
        }
    }
}
