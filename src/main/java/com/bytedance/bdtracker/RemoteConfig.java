/*
 * Holds one remote config entry: an id reported by getId, a name, an expiry time, a payload, and a
 * tag store filled from JSON.
 */
package com.bytedance.bdtracker;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig implements Identifiable {
    public long configId;
    public String configName;
    public TagStore tags = new TagStore();
    public long expireTime;
    public byte[] payload = new byte[0];

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void parseTagsJson(String jsonString) {
        try {
            MutableHeaders tagStore = this.tags;
            // Tags are cleared first, so a parse failure partway leaves only the tags added before
            // it.
            tagStore.values.clear();
            JSONObject obj = new JSONObject(jsonString);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value must be a JSON array, either directly or as a string. For example,
                // {"k":["a","b"]} adds k=a and k=b. A non-array value throws JSONException, which
                // ends parsing.
                String jsonValueString = obj.optString(key);
                JSONArray jsonValueJson = new JSONArray(jsonValueString);
                for (int i = 0; i < jsonValueJson.length(); i++) {
                    tagStore.add(key, jsonValueJson.optString(i));
                }
            }
        } catch (JSONException e) {
            ErrorLogger.log(e, "");
        }
    }

    @Override
    public long getId() {
        return this.configId;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
