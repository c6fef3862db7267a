/*
 * View contract with two a overloads: one takes the parsed JSON object and one takes an error
 * message.
 */
package com.bytedance.bdtracker;

import org.json.JSONObject;

public interface SubscriptionView extends BaseView {
    void a(JSONObject json);

    void a(String error);
}
