/*
 * Adapts a string result to the playlist presenter's current view. On success the JSON is parsed
 * with Gson into a RecommendModel; errors are passed through as text.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.RecommendModel;
import com.google.gson.Gson;

public class PlaylistCallback implements ResultCallback {
    public final PlaylistPresenter presenter;

    public PlaylistCallback(PlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        PlaylistView view = presenter.view;
        // The view may be detached, leaving it null; a result that arrives then is dropped.
        if (view != null) {
            view.a(new Gson().fromJson(result, RecommendModel.class));
        }
    }

    @Override
    public void onError(String error) {
        PlaylistView view = presenter.view;
        if (view != null) {
            view.a(error);
        }
    }
}
