// Stands in for NoHttp's StringRequest: a request whose body is read as text.
package com.bytedance.bdtracker;

public class TextRequest extends BasicRequest {
    public TextRequest(String url, HttpMethod method) {
        super(url, method);
    }
}
