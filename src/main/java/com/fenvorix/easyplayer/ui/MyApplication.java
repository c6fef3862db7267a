/*
 * Sets up process-wide services when the application starts. onCreate initialises the le helper,
 * hands a shared HTTP configuration from buildConfig to HttpConfigHolder, registers default
 * pull-to-refresh header and footer factories for SmartRefreshLayout, prepares HistoryStore and
 * starts the Umeng SDK. getSignature reads this app's own signing certificate through
 * PackageManager.
 */
package com.fenvorix.easyplayer.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.bdtracker.HistoryStore;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.HttpConfig;
import com.bytedance.bdtracker.HttpConfigHolder;
import androidx.multidex.MultiDexApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.fenvorix.easyplayer.widget.MyRefreshFooter;
import com.fenvorix.easyplayer.widget.MyRefreshHeader;

import java.util.List;

public class MyApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Called first with the application context, before any of the le.a(byte[], byte[]) calls
        // below run.
        le.a(this);
        // buildConfig passes this application to the builder, so the configuration is created only
        // once the Application exists.
        HttpConfigHolder.initialize(buildConfig());
        //设置刷新控件
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MyRefreshHeader(context));
        // Both creators are static defaults, so every SmartRefreshLayout inflated later gets
        // MyRefreshHeader and MyRefreshFooter unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new MyRefreshFooter(context));
        HistoryStore.init(this);
        // Follows Umeng's init order of context, app key, channel, device type and push secret,
        // here an empty string.
        UMConfigure.init(this, le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Builds a new HttpConfig on every call, with 10000 for both the connect and read timeouts and
     * a retry count of 1.
     */
    public final HttpConfig buildConfig() {
        HttpConfig.Builder config = HttpConfig.builder(this);
        config.connectTimeout(10000);
        config.readTimeout(10000);
        le.a(new byte[]{}, new byte[]{});
        config.retryCount(1);
        return config.build();
    }

    // Signing certificate of this app as a char string; the default string when the package is not listed
    public final String getSignature(Context context) {
        String cert = le.a(new byte[]{}, new byte[]{});
        PackageManager pm = context.getPackageManager();
        String packName = context.getPackageName();
        // Scans every installed package and keeps the certificate of whichever entry matches this
        // package name; with no match the le.a default is returned unchanged.
        List<PackageInfo> apps = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo info : apps) {
            String packageName = info.packageName;
            if (packageName.equals(packName)) {
                // Only the first signature is kept, and toCharsString gives it as a hexadecimal
                // string.
                cert = info.signatures[0].toCharsString();
            }
        }
        return cert;
    }
}
