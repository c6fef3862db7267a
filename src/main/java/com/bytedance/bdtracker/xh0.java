package com.bytedance.bdtracker;

public class xh0 extends BasePresenter<uh0> {
    public vh0 b = new vh0();
}
