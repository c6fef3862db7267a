package com.bytedance.bdtracker;

public interface qg0 {
}
