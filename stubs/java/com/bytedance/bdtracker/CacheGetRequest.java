// Stands in for NoHttp's StringRequest, under the second name the callers use.
package com.bytedance.bdtracker;

public class CacheGetRequest extends TextRequest {
    public CacheGetRequest(String url, HttpMethod method) {
        super(url, method);
    }
}
