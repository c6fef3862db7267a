package com.bytedance.bdtracker;

public class gl0 extends BasePresenter<dl0> {
    public RequestSender b = new CachedGetRequest();
}
