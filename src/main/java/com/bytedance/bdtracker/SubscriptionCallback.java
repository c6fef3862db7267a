/*
 * Delivers the subscription response to the view as a JSONObject. A body that is not a valid JSON
 * object goes to the view's error overload as the parse exception's text.
 */
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionCallback implements ResultCallback {
    public final SubscriptionPresenter presenter;

    public SubscriptionCallback(SubscriptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        SubscriptionView view = presenter.view;
        // The view may be detached, leaving it null; a result that arrives then is dropped without
        // being parsed.
        if (view != null) {
            try {
                view.a(new JSONObject(result));
            } catch (JSONException e) {
                view.a(e.toString());
            }
        }
    }

    @Override
    public void onError(String error) {
        SubscriptionView view = presenter.view;
        if (view != null) {
            view.a(error);
        }
    }
}
