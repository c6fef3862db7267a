package com.bytedance.bdtracker;

public class gl0 extends pg0<dl0> {
    public RequestSender b = new CachedGetRequest();
}
