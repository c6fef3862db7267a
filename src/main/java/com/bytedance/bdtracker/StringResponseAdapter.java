/*
 * Adapts a ResultCallback to AbstractCallback<String>. addCallback passes the described error of
 * the response to onError. removeCallback passes a non-empty result to onSuccess and otherwise
 * calls onError with the le.a value. cancelRequest and removeRequest do nothing.
 */
package com.bytedance.bdtracker;

import android.text.TextUtils;

public final class StringResponseAdapter extends AbstractCallback<String> {
    public final ResultCallback callback;

    @Override
    public void cancelRequest(int i) {
    }

    @Override
    public void removeRequest(int i) {
    }

    public StringResponseAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addCallback(int i, Holder<String> holder) {
        // Both callbacks cast the holder to RestResponse, so any other Holder type throws
        // ClassCastException.
        RestResponse response = (RestResponse) holder;
        this.callback.onError(FileUtils.describeError(response.error));
    }

    @Override
    public void removeCallback(int i, Holder<String> holder) {
        RestResponse response = (RestResponse) holder;
        // TextUtils.isEmpty treats null and "" alike, so both take the onError branch.
        if (!TextUtils.isEmpty((CharSequence) response.result)) {
            this.callback.onSuccess(response.result);
        } else {
            this.callback.onError(le.a(new byte[]{}, new byte[]{}));
        }
    }
}
