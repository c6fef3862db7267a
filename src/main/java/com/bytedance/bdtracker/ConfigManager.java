/*
 * Keeps one process-wide ConfigModel in a static field. getConfig parses the built-in default with
 * Gson, then reads a stored string from HistoryStore; when that string differs from a fixed marker
 * value and parses to a model, the parsed model replaces the default, its subscribe value is
 * copied to the static field, and its flag is written back through saveFlag. isFlagSaved compares
 * the stored flag with one of the two values saveFlag writes.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenvorix.easyplayer.model.ConfigModel;

public class ConfigManager {
    public static final String DEFAULT_CONFIG;
    public static String subscribe;
    public static ConfigModel config;

    static {
        le.a(new byte[]{}, new byte[]{});
        le.a(new byte[]{}, new byte[]{});
        le.a(new byte[]{}, new byte[]{});
        le.a(new byte[]{}, new byte[]{});
        le.a(new byte[]{},
                new byte[]{});
        le.a(new byte[]{}, new byte[]{});
        le.a(new byte[]{}, new byte[]{});
        le.a(new byte[]{}, new byte[]{});
        DEFAULT_CONFIG = le.a(new byte[]{},
                new byte[]{});
        subscribe = le.a(new byte[]{}, new byte[]{});
    }

    public static void saveFlag(boolean z) {
        // Writes one of two fixed values depending on z, under the same key arguments isFlagSaved
        // reads.
        HistoryStore.getInstance().put(le.a(new byte[]{}, new byte[]{}), z ? le.a(new byte[]{}, new byte[]{}) : le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
    }

    public static boolean isFlagSaved() {
        return HistoryStore.getInstance().get(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{})).equals(le.a(new byte[]{}, new byte[]{}));
    }

    // Starts from the built-in default and replaces it with the saved configuration when one exists.
    public static ConfigModel getConfig() {
        // After the first call the cached model is returned without reading storage again.
        ConfigModel configModel = config;
        if (configModel != null) {
            return configModel;
        }
        // The default is assigned first so it stays in place when the stored string is the marker
        // value, null after parsing, or malformed.
        config = new Gson().fromJson(DEFAULT_CONFIG, ConfigModel.class);
        String str = HistoryStore.getInstance().get(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
        if (str.equals(le.a(new byte[]{}, new byte[]{}))) {
            return config;
        }
        try {
            ConfigModel savedConfig = new Gson().fromJson(str, ConfigModel.class);
            // Gson returns null for empty JSON input, in which case the default remains.
            if (savedConfig != null) {
                subscribe = savedConfig.getSubscribe();
                saveFlag(savedConfig.isDaWohs());
                config = savedConfig;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return config;
    }
}
