/*
 * Plain holder of six public string fields, with no behavior of its own.
 */
package com.bytedance.bdtracker;

public class AppInfo {
    public String channel;
    public String version;
    public String buildId;
    public String name;
    public String deviceId;
    public String sdkVersion;
}
