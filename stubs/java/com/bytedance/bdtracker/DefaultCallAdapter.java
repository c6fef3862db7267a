// Stands in for NoHttp's DBCacheStore: one file per cache key in the app's cache folder.
package com.bytedance.bdtracker;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DefaultCallAdapter implements ResponseConverterFactory<RemoteConfig> {
    public final File folder;

    public DefaultCallAdapter(Context context) {
        this.folder = context.getCacheDir();
    }

    @Override
    public RemoteConfig get(String key) throws IOException {
        File file = new File(folder, key);
        if (!file.isFile()) {
            return null;
        }
        RemoteConfig entity = new RemoteConfig();
        entity.payload = Files.readAllBytes(file.toPath());
        return entity;
    }

    @Override
    public void replace(String key, RemoteConfig entity) throws IOException {
        // Only the payload is written; NoHttp's DBCacheStore also stores each entry's headers and
        // expiry.
        Files.write(new File(folder, key).toPath(), entity.payload);
    }
}
