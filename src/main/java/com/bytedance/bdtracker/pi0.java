package com.bytedance.bdtracker;

public class pi0 extends BasePresenter<li0> {
    public SearchTask b = new SearchTask();
}
