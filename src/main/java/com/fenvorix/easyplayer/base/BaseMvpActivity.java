/*
 * Base activity for MVP screens, holding a presenter of type T that subclasses assign. On
 * destruction it detaches the presenter from its view before the superclass teardown runs.
 */
package com.fenvorix.easyplayer.base;

import android.os.Bundle;

import com.bytedance.bdtracker.BasePresenter;
import com.bytedance.bdtracker.BaseView;

/**
 * desc   : 基于MVP设计模式的Activity基类
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // A subclass that never sets presenter leaves it null, and the detach is then skipped.
        if (presenter != null) {
            // clear the presenter's held reference
            presenter.view = null;
        }
        super.onDestroy();
    }
}
