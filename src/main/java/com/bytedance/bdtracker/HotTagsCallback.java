/*
 * Handles the hot-tags response for the hunt presenter. addCallback reports the response's error
 * to the view as text, and removeCallback parses the body as a JSON array of strings and hands it
 * to the view's b method. Both methods cast the holder to RestResponse and do nothing while no
 * view is attached.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HotTagsCallback extends AbstractCallback<String> {
    public final VodHuntPresenter presenter;

    public HotTagsCallback(VodHuntPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void cancelRequest(int position) {
    }

    @Override
    public void addCallback(int position, Holder<String> holder) {
        RestResponse response = (RestResponse) holder;
        VodHuntView view = presenter.view;
        if (view != null) {
            view.a(FileUtils.describeError(response.error));
        }
    }

    @Override
    public void removeRequest(int position) {
    }

    @Override
    public void removeCallback(int position, Holder<String> holder) {
        RestResponse response = (RestResponse) holder;
        VodHuntView view = presenter.view;
        if (view != null) {
            // The anonymous TypeToken subclass keeps the List<String> element type at runtime,
            // which a plain List.class would lose to erasure.
            List<String> words = new Gson().fromJson(response.result, new TypeToken<List<String>>() {
            }.getType());
            view.b(words);
        }
    }
}
