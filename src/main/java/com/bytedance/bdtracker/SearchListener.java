/*
 * Search callback for the hunt presenter that passes either the results or an error message to the
 * view. In both cases it then calls the view's d method, and it skips everything when no view is
 * attached.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easy.machine.model.BaseResultModel;
import com.fenvorix.easy.machine.model.BaseRuleModel;

import java.util.List;

public class SearchListener implements SearchResultTan.Callback {
    public final VodHuntPresenter presenter;

    public SearchListener(VodHuntPresenter presenter, BaseRuleModel rule) {
        this.presenter = presenter;
    }

    public void onSearchStart() {
    }

    @Override
    public void onSearchResult(List<BaseResultModel> results) {
        VodHuntView view = presenter.view;
        if (view != null) {
            view.a(results);
            // d is called after delivery on both the result path and the error path.
            view.d();
        }
    }

    @Override
    public void onSearchError(String message) {
        VodHuntView view = presenter.view;
        if (view != null) {
            view.a(message);
            view.d();
        }
    }
}
