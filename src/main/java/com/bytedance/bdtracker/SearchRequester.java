/*
 * Builds a GET request for one page of search results from a keyword, a cookie, two request
 * values, a sign and the page offset. It then hands the request to FileUtils with the caller's
 * callback. The network is tried first and the cache is read if it fails. The cache key is a hash
 * of all inputs.
 */
package com.bytedance.bdtracker;

import java.net.Proxy;

public class SearchRequester implements SearchPageSource {
    public void requestPage(String keyword, String cookie, String req1, String req2, String sign, int page, ResultCallback callback) {
        // Offset of the first result on the requested page.
        int num = (page - 1) * 20;
        // The key covers every input, including the offset, so each page caches separately. For
        // example, page 3 gives offset 40, and page 1 gives 0.
        int hash = (le.a(new byte[]{}, new byte[]{}) + sign + keyword + cookie + req1 + req2 + num).hashCode();
        TextRequest request = new TextRequest(le.a(new byte[]{}, new byte[]{}), HttpMethod.GET);
        request.add(le.a(new byte[]{}, new byte[]{}), sign);
        // The cast needs the TextRequest to be a BasicRequest that also implements ParamRequest.
        ParamRequest params = (BasicRequest) request;
        params.add(le.a(new byte[]{}, new byte[]{}), keyword);
        params.add(le.a(new byte[]{}, new byte[]{}), cookie);
        params.add(le.a(new byte[]{}, new byte[]{}), req1);
        params.add(le.a(new byte[]{}, new byte[]{}), req2);
        params.add(le.a(new byte[]{}, new byte[]{}), num);
        request.proxy = Proxy.NO_PROXY;
        request.cacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        request.cacheKey = String.valueOf(hash);
        FileUtils.executeRequest(request, callback);
    }
}
