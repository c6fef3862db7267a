// Stands in for the app's NoHttp request queue: runs requests off the main thread and answers the listener on it.
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    public static RequestQueue instance;
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    public void add(int what, BasicRequest request, AbstractCallback<String> listener) {
        handler.post(() -> listener.cancelRequest(what));
        executor.execute(() -> {
            RestResponse response = execute(request);
            handler.post(() -> {
                if (response.error == null) {
                    listener.removeCallback(what, response);
                } else {
                    listener.addCallback(what, response);
                }
                listener.removeRequest(what);
            });
        });
    }

    public RestResponse execute(BasicRequest request) {
        HttpConfig config = HttpConfigHolder.config;
        RestResponse response = new RestResponse();
        for (int i = 0; i <= config.retryCount && response.result == null; i++) {
            try {
                response.result = config.cache.execute(request, config);
                response.error = null;
            } catch (Exception e) {
                response.error = e;
            }
        }
        if (request.cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            try {
                if (response.error == null) {
                    RemoteConfig entity = new RemoteConfig();
                    entity.payload = response.result.getBytes(StandardCharsets.UTF_8);
                    config.interceptors.replace(request.cacheKey, entity);
                } else {
                    RemoteConfig entity = config.interceptors.get(request.cacheKey);
                    if (entity != null) {
                        response.result = new String(entity.payload, StandardCharsets.UTF_8);
                        response.error = null;
                    }
                }
            } catch (IOException e) {
                response.error = e;
            }
        }
        return response;
    }
}
