/*
 * Forwards a formatted item list or an error message to the html-formatter presenter's current
 * view, dropping either one when no view is attached.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.FormatData;

import java.util.List;

public class HtmlFormatterCallback {
    public final HtmlFormatterPresenter presenter;

    public HtmlFormatterCallback(HtmlFormatterPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSuccess(List<FormatData> list) {
        HtmlFormatterView view = presenter.view;
        if (view != null) {
            view.a(list);
        }
    }

    public void onError(String error) {
        HtmlFormatterView view = presenter.view;
        if (view != null) {
            view.a(error);
        }
    }
}
