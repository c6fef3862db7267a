/*
 * Adapts a string result to the category presenter's current view. On success the JSON is parsed
 * with Gson into a CategoryDataModel; errors are passed through as text.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.CategoryDataModel;
import com.google.gson.Gson;

public class CategoryCallback implements ResultCallback {
    public final CategoryPresenter presenter;

    public CategoryCallback(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        CategoryView view = presenter.view;
        // The view may be detached, leaving it null; a result that arrives then is dropped.
        if (view != null) {
            view.a(new Gson().fromJson(result, CategoryDataModel.class));
        }
    }

    @Override
    public void onError(String error) {
        CategoryView view = presenter.view;
        if (view != null) {
            view.a(error);
        }
    }
}
