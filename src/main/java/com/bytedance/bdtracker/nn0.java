package com.bytedance.bdtracker;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class nn0 {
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

    public static final class b {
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

        private b(Context context) {
            this.context = context.getApplicationContext();
        }

        public b b(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public b a(int timeout) {
            this.readTimeout = timeout;
            return this;
        }

        public b c(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public b addHeader(String name, String value) {
            ((BaseHeaderMap) this.headers).add(name, value);
            return this;
        }

        public nn0 a() {
            return new nn0(this);
        }
    }

    public static b a(Context context) {
        return new b(context);
    }

    private nn0(b builder) {
        CookieManager cookieManager;
        this.context = builder.context;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.retryCount = builder.retryCount;
        this.sslSocketFactory = builder.sslSocketFactory != null ? builder.sslSocketFactory : SslDefaults.getSocketFactory();
        this.hostnameVerifier = builder.hostnameVerifier != null ? builder.hostnameVerifier : SslDefaults.DEFAULT_HOSTNAME_VERIFIER;
        this.headers = builder.headers;
        this.queryParams = builder.queryParams;
        CookieStore cookieStore = builder.cookieStore != null ? builder.cookieStore : new ContextCookieStore(this.context);
        this.cookieStore = cookieStore;
        cookieManager = new CookieManager(this.cookieStore, CookiePolicy.ACCEPT_ALL);
        this.cookieManager = cookieManager;
        this.interceptors = builder.interceptors != null ? builder.interceptors : new DefaultCallAdapter(this.context);
        this.cache = builder.cache != null ? builder.cache : new DefaultCache();
    }
}
