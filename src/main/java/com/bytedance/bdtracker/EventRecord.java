package com.bytedance.bdtracker;

public class EventRecord {
    public int version;
    public String url;
    public String filePath;
    public String title;
    public boolean enabled;
}
