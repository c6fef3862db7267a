/*
 * Adapts a string result to the film-list presenter's current view. On success the JSON is parsed
 * with Gson into a FilmlistModel; errors are passed through as text.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.FilmlistModel;
import com.google.gson.Gson;

public class FilmListCallback implements ResultCallback {
    public final FilmListPresenter presenter;

    public FilmListCallback(FilmListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        FilmListView view = presenter.view;
        // The view may be detached, leaving it null; a result that arrives then is dropped.
        if (view != null) {
            view.a(new Gson().fromJson(result, FilmlistModel.class));
        }
    }

    @Override
    public void onError(String error) {
        FilmListView view = presenter.view;
        if (view != null) {
            view.a(error);
        }
    }
}
