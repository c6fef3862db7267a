/*
 * Adapts a string result to the comment presenter's current view. On success the JSON is parsed
 * with Gson into a CommentDataModel; errors are passed through as text.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.CommentDataModel;
import com.google.gson.Gson;

public class CommentCallback implements ResultCallback {
    public final CommentPresenter presenter;

    public CommentCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        CommentView view = presenter.view;
        // The view may be detached, leaving it null; a result that arrives then is dropped.
        if (view != null) {
            view.a(new Gson().fromJson(result, CommentDataModel.class));
        }
    }

    @Override
    public void onError(String error) {
        CommentView view = presenter.view;
        if (view != null) {
            view.a(error);
        }
    }
}
