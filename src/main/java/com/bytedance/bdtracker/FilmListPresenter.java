/*
 * Presenter for FilmListView whose model field is the FilmListRequester that fetches pages.
 */
package com.bytedance.bdtracker;

public class FilmListPresenter extends BasePresenter<FilmListView> {
    public FilmListRequester model = new FilmListRequester();
}
