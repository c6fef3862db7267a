package com.bytedance.bdtracker;

public interface hm0 {
    void a(String text);
}
