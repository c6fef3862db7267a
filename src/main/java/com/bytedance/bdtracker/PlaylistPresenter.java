/*
 * Presenter for PlaylistView whose model field starts as a CachedGetRequest, declared as
 * RequestSender.
 */
package com.bytedance.bdtracker;

public class PlaylistPresenter extends BasePresenter<PlaylistView> {
    public RequestSender model = new CachedGetRequest();
}
