package com.bytedance.bdtracker;

public interface bl0 {
}
