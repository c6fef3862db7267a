package com.bytedance.bdtracker;

public class pi0 extends pg0<li0> {
    public SearchTask b = new SearchTask();
}
