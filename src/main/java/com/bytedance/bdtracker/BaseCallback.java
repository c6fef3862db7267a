/*
 * Contract for string results, with one method for a successful result and one for an error
 * message.
 */
package com.bytedance.bdtracker;

public interface BaseCallback {
    void onSuccess(String result);

    void onError(String error);
}
