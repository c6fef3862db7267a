package com.bytedance.bdtracker;

public class vh0 {

    public void a(String listId, int page, wh0 callback) {
        TextRequest request = new TextRequest(le.a(new byte[]{}, new byte[]{}), HttpMethod.GET);
        request.add(le.a(new byte[]{}, new byte[]{}), listId);
        request.add(le.a(new byte[]{}, new byte[]{}), page);
        FileUtils.executeRequest(request, callback);
    }
}
