package com.bytedance.bdtracker;

public interface jk0 {
}
