/*
 * Base activity that sets the layout from getLayoutId, binds ButterKnife fields, then runs four
 * optional hooks in a fixed order. onDestroy releases the binding before the superclass tears
 * down.
 */
package com.fenvorix.easyplayer.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and must precede the hooks so
        // subclasses can use bound fields in them.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initViews();
        initContent();
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound fields, so subclass code running after this must not touch
        // them.
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void initContent() {
    }
}
