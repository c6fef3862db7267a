/*
 * A BaseTask that sends device details to a server and remembers whether the server accepted them.
 * checkSimSerial builds a URL from the provider's header and the active URI, and appends the UTC
 * offset and the header's SIM serial numbers joined by commas. It sends the URL through
 * StatusMatcher.request and sets result when the reply's message is success. After a success,
 * getMaxDelay returns Long.MAX_VALUE instead of 0.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;

import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SimInfoChecker extends BaseTask {
    public final HeaderProvider info;
    /**
     * Carried over between calls: a provider status of 0 or a null header returns the previous
     * value unchanged.
     */
    public boolean result;

    public SimInfoChecker(Context context, HeaderProvider headerProvider) {
        super(context);
        this.info = headerProvider;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final long getMaxDelay() {
        return this.result ? Long.MAX_VALUE : 0L;
    }

    @Override
    public final long[] getRequiredPaths() {
        return TaskIntervals.DEFAULT_INTERVALS;
    }

    @Override
    public final boolean checkSimSerial() {
        if (this.info.status() != 0) {
            JSONObject header = this.info.getHeader();
            if (header != null) {
                String baseUrl = HostChecker.buildUrl(this.context, this.info.getHeader(), StatusMatcher.uriConfig.getActiveUri(), AppLog.getIAppParam());
                StringBuilder sb = new StringBuilder(baseUrl);
                // UTC offset in hours, clamped to [-12, 12]
                float rawOffset = (1.0F * (float) TimeZone.getDefault().getRawOffset()) / 3600000.0F;
                // For example, UTC+5:30 gives 5.5 and UTC+14 is clamped to 12.0; getRawOffset
                // leaves out daylight saving.
                float rawTimeZone = rawOffset < -12.0F ? -12.0F : rawOffset;
                rawTimeZone = rawTimeZone > 12.0F ? 12.0F : rawTimeZone;
                StatusMatcher.appendParam(sb, "timezone", String.valueOf(rawTimeZone));

                // Expected to be an array of objects, each holding a sim_serial_number string.
                JSONArray simList = header.optJSONArray("sim_serial_number");
                if (simList != null) {
                    try {
                        // Entries A and B become "A,B". An empty array makes get(0) throw
                        // JSONException, so no sim_serial_number parameter is added.
                        String simResult = ((JSONObject) simList.get(0)).optString("sim_serial_number");
                        for (int i = 1; i < simList.length(); ++i) {
                            simResult += ("," + ((JSONObject) simList.get(i)).optString("sim_serial_number"));
                        }

                        StatusMatcher.appendParam(sb, "sim_serial_number", simResult);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                JSONObject resultObj = null;
                // A null reply or one that is not valid JSON leaves resultObj null, which sets
                // result to false even if an earlier call succeeded.
                String saveResult = StatusMatcher.request(0, sb.toString(), null, null);
                if (saveResult != null) {
                    try {
                        resultObj = new JSONObject(saveResult);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                result = resultObj != null && "success".equals(resultObj.optString("message", ""));
            }
        }
        return result;
    }
}
