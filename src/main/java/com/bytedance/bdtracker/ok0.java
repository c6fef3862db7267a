package com.bytedance.bdtracker;

public class ok0 extends BasePresenter<lk0> {
    public SearchPageSource b = new SearchRequester();
}
