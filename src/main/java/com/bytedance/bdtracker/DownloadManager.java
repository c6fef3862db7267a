/*
 * Checks a url for a newer version. It fetches the url as text, turns the body into an EventRecord
 * with the supplied parser, and compares that record's a field with versionCode. url, versionCode,
 * listener and parser must all be set before checkUpdate, because each is used without a null
 * check.
 */
package com.bytedance.bdtracker;

public class DownloadManager {
    public static DownloadManager instance;
    public String url;
    public int versionCode;
    public Listener listener;
    public Parser parser;

    public void checkUpdate() {
        TextRequest request = new TextRequest(url, HttpMethod.GET);
        // The url's hash code serves as the request id given to the queue.
        RequestQueue.getInstance().add(url.hashCode(), request, new AbstractCallback<String>() {
            @Override
            public void cancelRequest(int what) {
            }

            @Override
            public void addCallback(int what, Holder<String> holder) {
                // This path reports failure and never reaches the parser.
                listener.onFailed();
            }

            @Override
            public void removeRequest(int what) {
            }

            @Override
            public void removeCallback(int what, Holder<String> holder) {
                // The holder is cast to RestResponse to read the raw body text for the parser.
                EventRecord record = parser.parse(((RestResponse) holder).result);
                // Only a strictly greater value counts as newer. With versionCode 5, a record a of
                // 6 calls onUpdate, while 5 or lower calls onNoUpdate.
                if (record.a > versionCode) {
                    listener.onUpdate(record);
                } else {
                    listener.onNoUpdate();
                }
            }
        });
    }

    public interface Listener {
        void onUpdate(EventRecord record);

        void onNoUpdate();

        void onFailed();
    }

    public interface Parser {
        EventRecord parse(String json);
    }
}
