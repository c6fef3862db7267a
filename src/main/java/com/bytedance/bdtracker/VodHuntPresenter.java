package com.bytedance.bdtracker;

public class VodHuntPresenter extends BasePresenter<VodHuntView> {
    public SearchTask b = new SearchTask();
}
