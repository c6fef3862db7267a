/*
 * Builds a GET text request that carries the page number as one parameter, then dispatches it
 * through FileUtils.executeRequest with the comment callback.
 */
package com.bytedance.bdtracker;

public class CommentRequester {

    public void requestPage(int page, CommentCallback callback) {
        TextRequest request = new TextRequest(le.a(new byte[]{}, new byte[]{}), HttpMethod.GET);
        request.add(le.a(new byte[]{}, new byte[]{}), page);
        FileUtils.executeRequest(request, callback);
    }
}
