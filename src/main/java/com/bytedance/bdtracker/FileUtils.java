/*
 * Stateless static helpers shared across screens for toasts, image loading, unit and time
 * conversion, context lookup and request dispatch. Request dispatch sends every call into the
 * single RequestQueue instance, wrapping the caller's ResultCallback in a StringResponseAdapter.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

public class FileUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView);
    }

    public static int dp2px(Context context, float dp) {
        // Scales by the display density: 16 dp on a density-2.0 screen gives 32 px, and the int
        // cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // milliseconds as mm:ss, or h:mm:ss from one hour on
    public static String stringForTime(int timeMs) {
        // Sub-second parts are dropped. 3725000 ms is 3725 s, which splits into 1 h, 2 min and 5 s
        // and prints as 1:02:05; 65000 ms prints as 01:05.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        StringBuilder time = new StringBuilder();
        if (hours > 0) {
            time.append(hours).append(':');
        }
        // Minutes and seconds are padded to two digits by appending their tens and units
        // separately; hours are not padded.
        return time.append(minutes / 10).append(minutes % 10).append(':').append(seconds / 10).append(seconds % 10).toString();
    }

    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Wrappers are unwrapped one base context at a time until an Activity turns up. A context
        // that is neither an Activity nor a wrapper yields null.
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // This reads the integer version code, not the display name; if the lookup fails, the
            // 0 default is returned.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void executeRequest(BasicRequest request, ResultCallback callback) {
        // Every request is queued with id 0.
        RequestQueue.getInstance().add(0, request, new StringResponseAdapter(callback));
    }

    public static String describeError(Exception e) {
        // The error text is the exception's toString, which is its class name followed by its
        // message when there is one.
        return e.toString();
    }
}
