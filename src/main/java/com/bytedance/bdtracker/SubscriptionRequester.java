/*
 * Reads a stored url from HistoryStore, falling back to the configured subscribe address when no
 * such row exists, then sends a GET text request to that url.
 */
package com.bytedance.bdtracker;

public class SubscriptionRequester {

    public void requestSubscription(SubscriptionCallback callback) {
        // HistoryStore.init must have run first, because getInstance returns its static field as
        // is.
        String url = HistoryStore.getInstance().get(le.a(new byte[]{}, new byte[]{}), ConfigManager.getConfig().getSubscribe(), le.a(new byte[]{}, new byte[]{}));
        TextRequest request = new TextRequest(url, HttpMethod.GET);
        FileUtils.executeRequest(request, callback);
    }
}
