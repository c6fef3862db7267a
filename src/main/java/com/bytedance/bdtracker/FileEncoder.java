package com.bytedance.bdtracker;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T data, File file, EncoderOptions options);
}
