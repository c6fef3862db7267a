/*
 * Binds MachineActivity's back button and title view from a source view, sending debounced
 * back-button clicks to the activity's onViewClicked. unbind clears those references and detaches
 * the click listener, and works only once per binding.
 */
package com.fenvorix.easyplayer.ui.activity.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class MachineActivity_ViewBinding implements Unbinder {
	public MachineActivity target;
	/**
	 * Holds the bound back-button view so that unbind can remove its click listener after the
	 * target's fields are cleared.
	 */
	public View view2131230879;
	
	public MachineActivity_ViewBinding(MachineActivity target, View source) {
		this.target = target;
		
		View view = Utils.findRequiredView(source, R.id.ib_back, le.a(new byte[]{}, new byte[]{}));
		target.mIbBack = Utils.castView(view, R.id.ib_back, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
		view2131230879 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked();
			}
		});
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
	}
	
	@Override
	public void unbind() {
		MachineActivity target = this.target;
		// The target is nulled on the first unbind, so a second call reaches this check and
		// throws.
		if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
		this.target = null;
		
		target.mIbBack = null;
		target.mTvTitle = null;
		
		view2131230879.setOnClickListener(null);
		view2131230879 = null;
	}
}
