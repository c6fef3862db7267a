/*
 * Carries VodParseRequester results back to the screen. Each method reads the presenter's view at
 * delivery time rather than caching it, so a null view at that moment drops the result silently.
 * Success hands the detail to the view's a overload and failure hands it the error text.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easy.machine.model.BaseDetailModel;

public class VodParseCallback {
    public final VodParsePresenter presenter;

    public VodParseCallback(VodParsePresenter presenter) {
        this.presenter = presenter;
    }

    public void onSuccess(BaseDetailModel detail) {
        VodParseView view = presenter.view;
        if (view != null) {
            view.a(detail);
        }
    }

    public void onError(String error) {
        VodParseView view = presenter.view;
        if (view != null) {
            view.a(error);
        }
    }
}
