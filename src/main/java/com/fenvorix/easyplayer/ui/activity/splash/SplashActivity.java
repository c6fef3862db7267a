/*
 * Shows a launch screen and then hands off to MainActivity. When ConfigManager.isFlagSaved() is
 * false it only waits two seconds. Otherwise it requests runtime permissions. On grant it loads a
 * splash ad with a three-second timeout. On denial it opens another screen, built from an intent
 * action and a URI with the package name appended, and closes. Every later exit to MainActivity
 * goes through navigateToMain, reached from the WeakHandler timeout message, from onResume, or
 * from the static jumpToMain that other classes can call, with resumed, pendingJump and adState
 * coordinating these paths.
 */
package com.fenvorix.easyplayer.ui.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.WeakHandler;
import com.bytedance.bdtracker.SplashAdLoadListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.ui.activity.main.MainActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements WeakHandler.MessageListener{
    /**
     * Set true by the first onResume and false by onPause; outside the ad wait, a later onResume
     * that finds it true means the user came back, so the screen moves on.
     */
    public boolean resumed = false;
    /**
     * Read from a boolean intent extra that defaults to true; when false, coming back to this
     * screen just finishes it without opening MainActivity.
     */
    public boolean shouldJump = true;
    public Handler handler = new Handler(Looper.getMainLooper());
    public TTAdNative adNative;
    public FrameLayout adContainer;
    /**
     * adShown, once true, stops the timeout from jumping; pendingJump records that the activity
     * was stopped while adState was 1.
     */
    public boolean adShown, pendingJump;
    /**
     * Delivers delayed messages back to onMessage; message 1 is the ad timeout.
     */
    public final WeakHandler weakHandler = new WeakHandler(this);


    /**
     * 0 before the ad request and 1 once loadSplashAd has been issued; onResume and onStop branch
     * on it.
     */
    public int adState = 0;

    public static void jumpToMain(SplashActivity activity) {
        activity.navigateToMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427364);
        AppCompatTextView mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setTypeface(AppUtils.loadTypeface(this));
        // Without the saved flag no permission or ad step runs: the screen stays 2000 ms and then
        // opens MainActivity.
        if (!ConfigManager.isFlagSaved()) {
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }, 2000);
        } else {
            adContainer = findViewById(R.id.ad_container);
            String decode = le.a(new byte[]{}, new byte[]{});
            shouldJump = getIntent().getBooleanExtra(decode, true);

            String[] permissions = {};
            AndPermission.with(this).runtime().permission(permissions).onGranted(result -> {
                adNative = le.a().createAdNative(this);
                // The timer is armed before the load call, so if no ad has been shown 3000 ms
                // later, onMessage sends the user on regardless of the load result.
                weakHandler.sendEmptyMessageDelayed(1, 3000);
                AdSlot adSlot = new AdSlot.Builder().setCodeId(le.a(new byte[]{}, new byte[]{})).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
                // The last argument is the load timeout in milliseconds, matching the handler
                // timer above.
                adNative.loadSplashAd(adSlot, new SplashAdLoadListener(this), 3000);
                // Set after the request so that onStop and onResume know an ad wait is in
                // progress.
                adState = 1;
            }).onDenied(result -> {
                Toast.makeText(this, le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                // On denial the user sees a toast, a screen is opened from an action string and a
                // URI ending in this app's package name, and the splash closes without reaching
                // MainActivity.
                Intent intent = new Intent(le.a(new byte[]{}, new byte[]{}));
                intent.setData(Uri.parse(le.a(new byte[]{}, new byte[]{}) + getPackageName()));
                startActivity(intent);
                finish();
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 注意清理handler，避免内存泄露
         */
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and Home key events here, so the default handling for them
        // does not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // During the ad wait only an earlier onStop leads to the jump, and the pending timeout is
        // removed first so onMessage cannot start MainActivity a second time. Outside the ad wait,
        // the first resume only sets resumed. For example, if the user leaves and returns, the
        // second resume finishes the activity and, when shouldJump is true, opens MainActivity.
        if (adState == 1) {
            //等待广告回调时触发过stop，此处直接跳主页，并清理
            if (pendingJump) {
                weakHandler.removeCallbacksAndMessages(null);
                navigateToMain();
            }
        } else {
            if (resumed) {
                if (shouldJump) {
                    navigateToMain();
                }
                finish();
            }
            resumed = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //广告期间退到后台时标记，返回时跳转到主页
        if (adState == 1) {
            pendingJump = true;
        }
    }

    @Override
    public void onMessage(Message msg) { //处理广告超时
        // A message with any other what value, or one arriving after the ad has shown, is ignored.
        if (msg.what == 1 && !adShown) {
            navigateToMain();
        }
    }

    /**
     * Precondition: adContainer is assigned only on the flag-saved path of onCreate, and the
     * two-second path does not call this method.
     */
    public final void navigateToMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        adContainer.removeAllViews();
        finish();
    }
}
