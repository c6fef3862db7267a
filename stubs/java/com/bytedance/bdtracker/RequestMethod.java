// Stands in for NoHttp's RequestMethod, under the second name the callers use (same constants as HttpMethod).
package com.bytedance.bdtracker;

public final class RequestMethod {
    public static final HttpMethod GET = HttpMethod.GET;
}
