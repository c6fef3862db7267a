/*
 * Presenter for HtmlFormatterView whose model field is the HtmlFormatterRequester that fetches and
 * splits pages.
 */
package com.bytedance.bdtracker;

public class HtmlFormatterPresenter extends BasePresenter<HtmlFormatterView> {
    public HtmlFormatterRequester model = new HtmlFormatterRequester();
}
