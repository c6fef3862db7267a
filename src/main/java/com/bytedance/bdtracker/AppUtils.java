/*
 * Static helpers for an Android app. They launch a fixed external component through an explicit
 * intent, and fall back to a toast plus openUrl when its package is missing. They also cover
 * device IP, app version, sharing, hashing, time formatting, JSON parsing, clipboard and font
 * loading. The launch methods call isPackageInstalled first, and shareApp calls getVersionName to
 * build its text. No state is kept between calls, and most failures are caught and reported by
 * stack trace or toast rather than thrown.
 */
package com.bytedance.bdtracker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import me.jessyan.autosize.R;

public class AppUtils {

    /**
     * Starts the fixed target component with appDataUrl as its data and passes str under two extra
     * keys. Any failure while building or starting the intent is shown as a toast of the exception
     * text instead of propagating.
     */
    public static void launchAppComponent(Context context, String str, String appDataUrl) {
        
        if (isPackageInstalled(context, le.a(new byte[]{}, new byte[]{}))) {
            try {
                ComponentName componentName = new ComponentName(
                        le.a(new byte[]{}, new byte[]{}), 
                        le.a(new byte[]{}, new byte[]{})
                );
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.setAction(le.a(new byte[]{}, new byte[]{}));
                intent.setDataAndType(
                        Uri.parse(appDataUrl),
                        le.a(new byte[]{}, new byte[]{})
                );
                intent.putExtra(le.a(new byte[]{}, new byte[]{}), str);
                intent.putExtra(le.a(new byte[]{}, new byte[]{}), str);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The target package is not installed, so the user is told and a fixed address is
            // opened through openUrl instead.
            FileUtils.showToast(
                    context,
                    le.a(new byte[]{}, new byte[]{})
            );
            openUrl(
                    context,
                    le.a(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Returns true only when the package manager knows the package. NameNotFoundException is
     * swallowed and maps to false, while any other exception reaches the caller.
     */
    public static boolean isPackageInstalled(Context activity,
                                             String str) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(str, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo == null ? false : true;
    }

    public static void openUrl(Context context, String str) {
        try {
            Intent intent = new Intent();
            Uri uri = Uri.parse(str);
            intent.setData(uri);
            intent.setAction(le.a(new byte[]{}, new byte[]{}));
            // Starting an activity from a Context that is not an Activity requires this flag.
            // Without it the start throws, the catch below runs, and only the error toast appears.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(context, le.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the first non-IPv6 address of each interface that differs from the excluded one;
     * a later interface overrides an earlier one.
     */
    public static String getLocalIpAddress() {
        // Stays null when no address qualifies or when listing interfaces fails, so callers must
        // handle a null result.
        String ipAddress = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!(inetAddress instanceof Inet6Address)) {
                        if (!le.a(new byte[]{}, new byte[]{}).equals(inetAddress.getHostAddress())) {
                            ipAddress = inetAddress.getHostAddress();
                            // Leaves only the inner address loop. The outer loop keeps going,
                            // which is why a later interface replaces the result.
                            break;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return ipAddress;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            // A missing or empty versionName and a failed lookup both give the empty string, so
            // callers never receive null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void shareApp(Context context) {
        try {
            String[] filePath = {};
            Intent shareIntent = new Intent(le.a(new byte[]{}, new byte[]{}));
            shareIntent.setType(le.a(new byte[]{}, new byte[]{}));
            shareIntent.putExtra(le.a(new byte[]{}, new byte[]{}), filePath);
            shareIntent.putExtra(le.a(new byte[]{}, new byte[]{}), filePath);
            shareIntent.putExtra(
                    le.a(new byte[]{}, new byte[]{}),
                    context.getResources().getString(R.string.app_name) + le.a(new byte[]{}, new byte[]{})
            );
            shareIntent.putExtra(
                le.a(new byte[]{}, new byte[]{}),
                le.a(new byte[]{}, new byte[]{}) + getVersionName(context)
            );
            // The chooser lets the user pick the receiving app. If nothing can handle the intent,
            // the exception is caught and a toast is shown.
            context.startActivity(Intent.createChooser(shareIntent, le.a(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            FileUtils.showToast(context, le.a(new byte[]{}, new byte[]{}));
        }
    }

    public static String toHexDigest(String str) {
        char[] cArr = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String str2 = null;
        try {
            MessageDigest instance = MessageDigest.getInstance(le.a(new byte[]{(byte) 40, (byte) 38, (byte) 83}, new byte[]{}));
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            // Each digest byte gives two hex characters, so reading the first 16 digest bytes
            // yields a 32-character string.
            char[] cArr2 = new char[32];
            int i = 0;
            for (int i2 = 0; i2 < 16; i2++) {
                // The byte is sign-extended to an int, so the masks keep only its two 4-bit
                // halves. For example, byte 0xAB becomes -85; (-85 >>> 4) & 15 = 10 gives 'a', and
                // -85 & 15 = 11 gives 'b'.
                int i3 = digest[i2];
                int i4 = i + 1;
                cArr2[i] = cArr[(i3 >>> 4) & 15];
                i = i4 + 1;
                cArr2[i4] = cArr[i3 & 15];
            }
            // Remains null if the digest lookup or hashing throws, so callers must check for null.
            str2 = new String(cArr2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str2;
    }

    public static String getCurrentDate() {
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe and must not be shared across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(le.a(new byte[]{}, new byte[]{}));
        Date curDate = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(curDate);
    }

    public static String formatTimestamp(String str, String str2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str2);
        // A 13-character string is read as epoch milliseconds, and any other length is read as
        // seconds and scaled up; "86400" becomes 86400000 ms. Non-numeric input throws
        // NumberFormatException to the caller.
        if (str.length() == 13) {
            return simpleDateFormat.format(Long.valueOf(Long.parseLong(str)));
        }
        return simpleDateFormat.format(Long.valueOf(Long.parseLong(str) * 1000));
    }

    /**
     * 打开应用
     */
    public static void launchAppWithExtra(Context context, String str, String uri) {
        // Same install check, error toast and fallback as launchAppComponent, but str is passed
        // under a single extra key.
        if (isPackageInstalled(context, le.a(new byte[]{}, new byte[]{}))) {
            try {
                ComponentName componentName = new ComponentName(
                        le.a(new byte[]{}, new byte[]{}), 
                        le.a(new byte[]{}, new byte[]{})
                );
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.setAction(le.a(new byte[]{}, new byte[]{}));
                intent.setDataAndType(
                        Uri.parse(uri),
                        le.a(new byte[]{}, new byte[]{})
                );
                intent.putExtra(le.a(new byte[]{}, new byte[]{}), str);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            FileUtils.showToast(context, le.a(new byte[]{}, new byte[]{}));
            openUrl(context, le.a(new byte[]{}, new byte[]{}));
        }
    }

    public static EventRecord dismissAndParse(SnackDialog snackDialog, String json) {
        // The dialog is dismissed before parsing, so it closes even when Gson throws on malformed
        // JSON.
        snackDialog.dismiss();
        // JSON to EventRecord JavaBean
        return new Gson().fromJson(json, EventRecord.class);
    }

    public static void emptyAction(Context ctx) {
        
    }

    public static EventRecord parseJson(String json) {
        // A fresh Gson is built on each call. Malformed JSON throws to the caller instead of
        // returning a partial record.
        return new Gson().fromJson(json, EventRecord.class);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(
                le.a(new byte[]{}, new byte[]{})
        );
        // The clip has a null label and holds only the text, replacing whatever is currently the
        // primary clip.
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static Typeface loadTypeface(Context context) {
        // A new Typeface is created on every call with no caching. A missing asset makes
        // createFromAsset throw to the caller.
        return Typeface.createFromAsset(
                context.getAssets(),
                le.a(new byte[]{}, new byte[]{})
        );
    }
}
