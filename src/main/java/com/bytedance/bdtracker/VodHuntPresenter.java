/*
 * Presenter for a VodHuntView; its model field holds a fresh SearchTask per presenter.
 */
package com.bytedance.bdtracker;

public class VodHuntPresenter extends BasePresenter<VodHuntView> {
    public SearchTask model = new SearchTask();
}
