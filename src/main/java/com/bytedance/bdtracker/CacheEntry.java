/*
 * Plain holder for a name, an integer version code and a version name.
 */
package com.bytedance.bdtracker;

public class CacheEntry {

    public String name;
    public int versionCode;
    public String versionName;

}
