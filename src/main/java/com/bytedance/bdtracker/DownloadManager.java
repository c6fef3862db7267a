package com.bytedance.bdtracker;

public class DownloadManager {
    public static DownloadManager instance;
    public String a;
    public int b;
    public Listener c;
    public Parser d;

    public void a() {
        TextRequest request = new TextRequest(a, HttpMethod.GET);
        RequestQueue.getInstance().add(a.hashCode(), request, new AbstractCallback<String>() {
            @Override
            public void cancelRequest(int what) {
            }

            @Override
            public void addCallback(int what, Holder<String> holder) {
                c.onFailed();
            }

            @Override
            public void removeRequest(int what) {
            }

            @Override
            public void removeCallback(int what, Holder<String> holder) {
                an0 record = d.parse(((RestResponse) holder).result);
                if (record.a > b) {
                    c.onUpdate(record);
                } else {
                    c.onNoUpdate();
                }
            }
        });
    }

    public interface Listener {
        void onUpdate(an0 record);

        void onNoUpdate();

        void onFailed();
    }

    public interface Parser {
        an0 parse(String json);
    }
}
