/*
 * Downloads a file from a url and shares the result with every listener asking for that url. load
 * first joins a pending LoadRequest found in loaderMap, then asks the listener for a cached file,
 * posting it to the main thread on a hit. Otherwise it picks a target path, wraps a FileRequest
 * around a LoadRequestListener for the new LoadRequest, queues it on the DownloadQueue and records
 * the LoadRequest under its url.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件加载器
 */
public class FileLoader {

    public Context context;
    public final DownloadQueue downloader;

    /**
     * Url to pending request; the synchronized wrapper makes each single call atomic, and
     * LinkedHashMap keeps insertion order.
     */
    public final Map<String, LoadRequest> loaderMap;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * load.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileLoader(Context context, DownloadQueue downloader) {
        this.context = context;
        this.downloader = downloader;
        this.loaderMap = Collections.synchronizedMap(new LinkedHashMap());
    }

    /**
     * 加载文件
     *
     * @param url      文件链接
     * @param callback 回调
     */
    public void load(String url, FileLoadListener callback) {
        // Null or empty url: nothing is queued and the callback is never called.
        if (TextUtils.isEmpty(url)) return;
        //如果之前有加载，直接添加监听接口
        if (loaderMap.containsKey(url)) {
            LoadRequest loadRequest = loaderMap.get(url);
            if (loadRequest != null) {
                // Same url already downloading: the callback only joins that request's list, so no
                // second download starts.
                loadRequest.addListener(callback);
                return;
            }
        }
        //获取已缓存的文件
        File cacheFile = callback.getCachedFile(url);
        if (cacheFile != null) {//从缓存获取到文件
            // On a cache hit nothing is added to loaderMap and nothing is downloaded.
            mainHandler.post(new CachedFileRunnable(this, callback, cacheFile));
            return;
        }
        //获取临时文件路径
        File tempFile = callback.getTempFile(url);
        String filePath;
        if (tempFile == null) {//临时文件为空,使用默认路径
            // The name comes from the url-safe Base64 of the url, on one line, so the same url always
            // maps to the same file under fileLoader.
            byte[] strByte = Base64.encode(url.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            String fileId = new String(strByte);
            File fileLoaderDir = new File(FileUtils.getCacheDirPath(context), "fileLoader");
            fileLoaderDir.mkdirs();
            // For url "a" the Base64 is "YQ==", padding kept, giving the path <cache
            // dir>/fileLoader/YQ==.
            filePath = new File(fileLoaderDir.getAbsolutePath(), fileId).getAbsolutePath();
        } else {
            filePath = tempFile.getAbsolutePath();
        }
        //开始下载文件
        LoadRequest request = new LoadRequest(url, filePath, callback, true);
        // The FileRequest is made after the LoadRequest so its listener holds that request and
        // reaches callbacks added later.
        request.request = new FileRequest(filePath, request.url, new LoadRequestListener(request));
        request.request.setTag("FileLoader#" + request.url);
        downloader.add(request.request);
        // Until this put, another load of the same url does not see the request and starts its own
        // download.
        loaderMap.put(request.url, request);
    }

    /**
     * One pending download: its url, the file path written to, the queued FileRequest and every
     * listener waiting on it.
     */
    public class LoadRequest {

        public String url;
        public String filePath;
        public List<FileLoadListener> callbacks;
        public FileRequest request;

        public LoadRequest(String url, String filePath, FileLoadListener callback, boolean log) {
            this.url = url;
            this.filePath = filePath;
            addListener(callback);
        }

        /**
         * Null callbacks are skipped; the list is created on first use and duplicates are kept, so
         * a listener added twice is held twice.
         */
        public void addListener(FileLoadListener callback) {
            if (callback == null) return;
            if (callbacks == null) {
                callbacks = Collections.synchronizedList(new ArrayList<FileLoadListener>());
            }
            callbacks.add(callback);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof LoadRequest) {
                LoadRequest request = (LoadRequest) o;
                return request.url.equals(url);
            }
            return super.equals(o);
        }
    }


    /**
     * getCachedFile lets load skip the download, getTempFile picks where to write (null means the
     * default fileLoader path), and saveFile takes a url with a temp file.
     */
    public interface FileLoadListener extends FileRequest.Listener {
        File getCachedFile(String url);

        File getTempFile(String url);

        void saveFile(String url, File tempFile);
    }
}
