package com.bytedance.bdtracker;

public class ok0 extends pg0<lk0> {
    public SearchPageSource b = new SearchRequester();
}
