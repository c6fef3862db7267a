/*
 * Contract for writing a value of type T to a file with Glide load Options, returning a boolean
 * result.
 */
package com.bytedance.bdtracker;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T data, File file, Options options);
}
