/*
 * Shows the about screen. onCreate inflates the layout, binds the views through ButterKnife, sets
 * the title typeface, fills the version line from the app's version name and loads the barcode
 * from the current configuration, falling back to the logo drawable. The Unbinder is released in
 * onDestroy, and the back button closes the screen.
 */
package com.fenvorix.easyplayer.ui.activity.about;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.FileUtils;
import com.fenvorix.easyplayer.R;

public class AboutActivity extends AppCompatActivity {
    @BindView(R.id.ib_back)
    public AppCompatImageButton mIbBack;
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.tv_version)
    public AppCompatTextView mTvVersion;
    @BindView(R.id.iv_barcode)
    public AppCompatImageView mIvBarcode;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, since the binding looks the views up in the inflated
        // layout; the annotated fields stay null until then.
        unbinder = ButterKnife.bind(this);
        mTvTitle.setTypeface(AppUtils.loadTypeface(this));
        // The le.a result is used as a format pattern with one argument, the version name.
        mTvVersion.setText(String.format(le.a(new byte[]{}, new byte[]{}), AppUtils.getVersionName(this)));
        FileUtils.loadImage(mIvBarcode, ConfigManager.getConfig().getBarcode(), R.drawable.ic_logo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate did not reach the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }
}
