/*
 * Runnable that reads a stored package version from temp_pkg_info.json in the version directory
 * and, when it parses, puts it in PackageInfoHolder.packageInfo. Any failure inside the try is
 * logged and swallowed. On every path it then clears versionManager.initRunning, calls
 * onVersionLoaded, then update(false).
 */
package com.bytedance.bdtracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 从临时包信息文件中读取旧版本信息
 */
public class VersionInitTask implements Runnable {
    public final VersionManager versionManager;

    public VersionInitTask(VersionManager versionManager) {
        this.versionManager = versionManager;
    }

    @Override
    public void run() {
        InputStream is = null;
        try {
            File tempDir = VersionManager.getVersionDir();
            File tempFile = new File(tempDir, "temp_pkg_info.json");
            long length = tempFile.length();
            // length() is 0 for a missing file, so the first test also screens out absent files.
            if (length > 0 && tempFile.exists() && tempFile.isFile()) {
                // The whole file is read into one buffer sized by its length, cast to int.
                byte[] buffer = new byte[(int) length];
                is = new FileInputStream(tempFile);
                is.read(buffer);
                // Bytes are decoded as UTF-8 before JSON parsing; malformed JSON throws into the
                // catch.
                String content = new String(buffer, "utf-8");

                JSONObject pkgInfo = new JSONObject(content);
                PackageVersion oldVersion = PackageVersion.fromJson(pkgInfo);

                // A null result from fromJson leaves the earlier packageInfo as it was.
                if (oldVersion != null) {
                    PackageInfoHolder.packageInfo = oldVersion;
                    com.bytedance.sdk.openadsdk.utils.s.b("Version", "old version read success: " + PackageInfoHolder.packageInfo.versionName);
                }
            } else {
                com.bytedance.sdk.openadsdk.utils.s.b("Version", "version pkg json file does not exist");
            }
        } catch (Throwable e) {
            com.bytedance.sdk.openadsdk.utils.s.c("Version", "version init error", e);
        } finally {
            // The stream exists only on the readable-file branch, hence the null check; a close
            // failure is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // noop
                }
            }

        }

        // Cleared first, so initRunning is already false when onVersionLoaded and update run.
        versionManager.initRunning.set(false);
        versionManager.onVersionLoaded();
        versionManager.update(false);
    }

}
