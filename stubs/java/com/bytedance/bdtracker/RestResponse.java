// Stands in for NoHttp's RestResponse: the body text or the error of one request.
package com.bytedance.bdtracker;

public class RestResponse implements Holder<String> {
    public String result;
    public Exception error;
}
