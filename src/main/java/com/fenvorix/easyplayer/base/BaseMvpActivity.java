package com.fenvorix.easyplayer.base;

import android.os.Bundle;

import com.bytedance.bdtracker.pg0;
import com.bytedance.bdtracker.qg0;

/**
 * desc   : 基于MVP设计模式的Activity基类
 */
public abstract class BaseMvpActivity<T extends pg0> extends BaseActivity implements qg0 {

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // clear the presenter's held reference
            presenter.a = null;
        }
        super.onDestroy();
    }
}
