/*
 * Builds a cached GET request that carries token, url and timeout as parameters, keys its cache
 * entry on a hash of those same values, and passes it with the caller's callback to
 * FileUtils.executeRequest.
 */
package com.bytedance.bdtracker;

import java.net.Proxy;

public class CachedGetRequest implements RequestSender {

    public void sendCachedGet(String url, String token, int timeout, ResultCallback callback) {
        // The key is the String hashCode of the le.a value followed by token, url and timeout, so
        // the same url with a different timeout gets its own cache entry.
        int keyHash = (le.a(new byte[]{}, new byte[]{}) + token + url + timeout).hashCode();
        CacheGetRequest cacheGetRequest = new CacheGetRequest(le.a(new byte[]{}, new byte[]{}), RequestMethod.GET);
        cacheGetRequest.add(le.a(new byte[]{}, new byte[]{}), token);
        cacheGetRequest.add(le.a(new byte[]{}, new byte[]{}), url);
        cacheGetRequest.add(le.a(new byte[]{}, new byte[]{}), timeout);
        // Proxy.NO_PROXY makes the connection go direct and ignores any system proxy.
        cacheGetRequest.proxy = Proxy.NO_PROXY;
        cacheGetRequest.cacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        // String.valueOf keeps the hash's sign, so a key can look like "-1843".
        cacheGetRequest.cacheKey = String.valueOf(keyHash);
        FileUtils.executeRequest(cacheGetRequest, callback);
    }
}
