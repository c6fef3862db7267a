/*
 * Gathers HTTP client settings through a Builder and fills any unset socket factory, hostname
 * verifier, cookie store, converter factory and cache with defaults when build() creates the
 * config. The builder starts with connect and read timeouts of 10000, zero retries and empty
 * linked header and query maps. Those maps are handed to the config by reference, so later changes
 * through the builder also show up in a config it already built.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class HttpConfig {
    public Cache cache;
    public CookieManager cookieManager;
    public CookieStore cookieStore;
    public int connectTimeout;
    public Context context;
    public HostnameVerifier hostnameVerifier;
    public MutableHeaders<String, String> headers;
    public MutableHeaders<String, String> queryParams;
    public ResponseConverterFactory<RemoteConfig> interceptors;
    public int readTimeout;
    public SSLSocketFactory sslSocketFactory;
    public int retryCount;

    public static final class Builder {
        public Cache cache;
        public Context context;
        public CookieStore cookieStore;
        public int connectTimeout = 10000;
        public int readTimeout = 10000;
        public int retryCount;
        public MutableHeaders<String, String> headers = new LinkedHeaderMap<>();
        public MutableHeaders<String, String> queryParams = new LinkedHeaderMap<>();
        public HostnameVerifier hostnameVerifier;
        public SSLSocketFactory sslSocketFactory;
        public ResponseConverterFactory<RemoteConfig> interceptors;

        /**
         * Reachable only through HttpConfig.builder; keeps the application context, and a null
         * context throws NullPointerException.
         */
        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder connectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder readTimeout(int timeout) {
            this.readTimeout = timeout;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder addHeader(String name, String value) {
            ((BaseHeaderMap) this.headers).add(name, value);
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private HttpConfig(Builder builder) {
        CookieManager cookieManager;
        this.context = builder.context;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.retryCount = builder.retryCount;
        // A socket factory or hostname verifier left unset on the builder falls back to
        // SslDefaults.
        this.sslSocketFactory = builder.sslSocketFactory != null ? builder.sslSocketFactory : SslDefaults.getSocketFactory();
        this.hostnameVerifier = builder.hostnameVerifier != null ? builder.hostnameVerifier : SslDefaults.DEFAULT_HOSTNAME_VERIFIER;
        this.headers = builder.headers;
        this.queryParams = builder.queryParams;
        // Without a supplied store, a ContextCookieStore built on the application context is used.
        CookieStore cookieStore = builder.cookieStore != null ? builder.cookieStore : new ContextCookieStore(this.context);
        this.cookieStore = cookieStore;
        // CookiePolicy.ACCEPT_ALL makes the manager store every cookie a server sets.
        cookieManager = new CookieManager(this.cookieStore, CookiePolicy.ACCEPT_ALL);
        this.cookieManager = cookieManager;
        // A missing converter factory or cache is replaced by DefaultCallAdapter or DefaultCache.
        this.interceptors = builder.interceptors != null ? builder.interceptors : new DefaultCallAdapter(this.context);
        this.cache = builder.cache != null ? builder.cache : new DefaultCache();
    }
}
