/*
 * Wires a SettingActivity's views for ButterKnife: the constructor looks up the back button, the
 * title text and the settings container in the given root view, stores them on the activity and
 * routes back-button clicks to onViewClicked. unbind reverses all of it. Construction must come
 * first, and unbind works only once, because it clears target and throws on a later call.
 */
package com.fenvorix.easyplayer.ui.activity.setting;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    /**
     * Kept so unbind can detach the click listener; it is the same view object that is stored in
     * target.mIbBack.
     */
    public View backView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131230879, le.a(new byte[]{}, new byte[]{}));
        target.mIbBack =
                Utils.castView(view, 2131230879, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
        this.backView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the one in progress, so quick repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvTitle =
                Utils.findRequiredViewAsType(source, 2131231224, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        target.mSettings =
                Utils.findRequiredViewAsType(source, 2131230998, le.a(new byte[]{}, new byte[]{}), FrameLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind fails here instead of nulling the activity's fields again.
        if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
        this.target = null;

        target.mIbBack = null;
        target.mTvTitle = null;
        target.mSettings = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
