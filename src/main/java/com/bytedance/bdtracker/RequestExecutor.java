/*
 * An enum singleton that, on first use, builds one RequestHandler from HttpManager's interceptors
 * and cache; execute forwards every request to it.
 */
package com.bytedance.bdtracker;

public enum RequestExecutor {
    INSTANCE;

    public RequestHandler mRequestHandler;

    private RequestExecutor() {
        HttpManager.checkInitialized();
        HttpConfig config = HttpManager.config;
        this.mRequestHandler = new RequestHandler(config.interceptors, config.cache);
    }

    public <T> Holder<T> execute(Request<T> request) {
        return this.mRequestHandler.handle(request);
    }
}
