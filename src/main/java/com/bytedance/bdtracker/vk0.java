package com.bytedance.bdtracker;

public class vk0 {

    public void a(int page, wk0 callback) {
        TextRequest request = new TextRequest(le.a(new byte[]{}, new byte[]{}), HttpMethod.GET);
        request.add(le.a(new byte[]{}, new byte[]{}), page);
        FileUtils.executeRequest(request, callback);
    }
}
