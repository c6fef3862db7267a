// Stands in for NoHttp's BasicRequest: url, method, proxy and cache settings of one request.
package com.bytedance.bdtracker;

import java.net.Proxy;

public class BasicRequest extends ParamRequest {
    public final String url;
    public final HttpMethod method;
    public Proxy proxy = Proxy.NO_PROXY;
    public CacheMode cacheMode;
    public String cacheKey;

    public BasicRequest(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }
}
