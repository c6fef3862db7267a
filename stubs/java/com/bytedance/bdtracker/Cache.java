// Stands in for NoHttp's NetworkExecutor: sends a request and reads its body.
package com.bytedance.bdtracker;

import java.io.IOException;

public interface Cache {
    String execute(BasicRequest request, HttpConfig config) throws IOException;
}
