// Stands in for NoHttp's RequestMethod.
package com.bytedance.bdtracker;

public enum HttpMethod {
    GET
}
