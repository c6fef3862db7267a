/*
 * Periodic task that uploads queued event data. Each sendBatch run may first queue a header
 * request through EventStore, then packs pending events into the shared "pack" template and sends
 * it while a daily and failure gate allows. It then reports any accumulated database failures as a
 * monitor event, posts every stored pack to the URLs from HostChecker, and passes the successes
 * and failures back to EventStore. getNextTime schedules the next run from lastSendTime, which
 * moves forward only when every queried pack was sent.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatchEventSender extends BaseTask {
    /**
     * One-element array returned by getIntervals; getNextTime overwrites its element, and because
     * it is static that value is shared by every instance.
     */
    public static final long[] intervals = {60000L};
    /**
     * Time in milliseconds when a header request was last queued; it starts at 0, so the first run
     * queues one as soon as the preconditions hold.
     */
    public long lastAttemptTime;
    /**
     * Time of the last run that sent every queried pack; at 0, getNextTime returns a moment
     * already past.
     */
    public long lastSendTime;
    public final EventStore eventDb;
    public final HeaderProvider paramsProvider;
    public final SettingsStore settings;

    @Override
    public long getNextTime() {
        // Example: a stored 45000 is kept and gives lastSendTime + 45000; 120000, 0 or -5 become
        // 60000; a missing key gives 30000.
        long interval = this.settings.prefs.getLong("batch_event_interval", 30000L);
        if (interval > 60000L || interval <= 0) {
            interval = 60000L;
        }
        intervals[0] = interval;
        return this.lastSendTime + interval;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final long[] getIntervals() {
        return intervals;
    }

    @Override
    public final String getName() {
        return "";
    }

    public BatchEventSender(Context context, EventStore eventStore, SettingsStore settingsStore, HeaderProvider headerProvider) {
        super(context);
        this.eventDb = eventStore;
        this.settings = settingsStore;
        this.paramsProvider = headerProvider;
    }

    @Override
    public boolean sendBatch() {
        // This check reads the preference without the 60000 clamp used in getNextTime.
        if (System.currentTimeMillis() > this.lastAttemptTime + this.settings.prefs.getLong("batch_event_interval", 30000L)) {
            JSONObject request = this.paramsProvider.getExtraHeader();
            AppConfig appConfig = EventLogger.getAppConfig();
            // lastAttemptTime changes only when the request is actually inserted, so a missing
            // config, header or endpoint leaves the gate open for the next run.
            if (appConfig != null && request != null) {
                Endpoint endpoint = appConfig.getEndpoint();
                if (endpoint != null) {
                    this.eventDb.insertRequest(request, endpoint, appConfig.configListener);
                    this.lastAttemptTime = System.currentTimeMillis();
                }
            }
        }
        boolean allSent = false;
        // The stored packs are read before the packing step below, and both result lists are
        // presized to that count.
        ArrayList<EventPack> packs = this.eventDb.queryPacks();
        ArrayList<EventPack> sentPacks = new ArrayList<>(packs.size());
        ArrayList<EventPack> failedPacks = new ArrayList<>(packs.size());
        EventStore eventStore = this.eventDb;
        Context context = this.context;
        JSONObject header = this.paramsProvider.getHeader();
        // At most three failed attempts, and no more once the day's packing is finished.
        boolean canSend = SendState.failedCount < 3L && System.currentTimeMillis() / 86400000L != SendState.finishedDay && SendState.enabled;
        String canSendLog = "canSend " + canSend;
        if (canSend) {
            // Template pack taken from EventStore's static map under "pack" and filled by
            // packEvents.
            EventPack eventPack = (EventPack) EventStore.packs.get("pack");
            // The return value is the largest timestamp packed; 0 or less means nothing was
            // packed, which marks the current UTC day count as finished and keeps canSend false
            // until that count changes.
            long maxTs = eventStore.packEvents(header, eventPack);
            if (maxTs > 0L) {
                if (eventStore.send(context, eventPack)) {
                    if (maxTs > 0L) {
                        String log = "d succ:maxTs =" + maxTs;
                        // deleteSql runs only after a successful send, with maxTs as its only
                        // bound argument.
                        eventStore.dbHelper.getWritableDatabase().execSQL(EventStore.deleteSql, new String[]{String.valueOf(maxTs)});
                    }
                } else {
                    // Once failedCount reaches 3, canSend stays false.
                    SendState.failedCount += 1L;
                    String log = "addFailedCount " + SendState.failedCount;
                }
            } else {
                SendState.finishedDay = System.currentTimeMillis() / 86400000L;
                String log = "setSendFinished " + SendState.finishedDay;
            }
        }
        EventStore eventStore2 = this.eventDb;
        Context context2 = this.context;
        // Reports accumulated database failures as a monitor event.
        if (EventStore.failCount > 0) {
            EventPack eventPack2 = new EventPack();
            // The count is snapshotted so that, after a successful send, only the reported
            // failures are subtracted and any added meanwhile remain.
            int failCount = EventStore.failCount;
            DbMonitorEvent dbMonitorEvent = new DbMonitorEvent("db_monitor", "db_fail", failCount);
            BavMonitorEvent bavMonitorEvent = new BavMonitorEvent("bav2b_monitor", true, dbMonitorEvent.toJson().toString());
            if (EventLogger.getAppConfig() != null) {
                // The monitor event is dispatched to the app config even when the send below
                // fails.
                EventLogger.getAppConfig().dispatch(bavMonitorEvent);
            }
            JSONArray events = new JSONArray();
            events.put(bavMonitorEvent.toJson());
            // Only the timestamp, header and event array are set; every other slot is null.
            eventPack2.fill(System.currentTimeMillis(), eventStore2.headerSource.getHeader(), null, null, null, null, events, null);
            if (eventStore2.send(context2, eventPack2)) {
                EventStore.failCount -= failCount;
            }
        }
        String[] urls = HostChecker.getSendUrls(this.context, this.paramsProvider.getHeader());
        for (EventPack eventPack3 : packs) {
            // Only status 200 counts as sent; any other code is stored on the pack for
            // onSendResult.
            int status = StatusMatcher.send(urls, eventPack3.body);
            if (status == 200) {
                sentPacks.add(eventPack3);
                continue;
            }
            eventPack3.statusCode = status;
            failedPacks.add(eventPack3);
        }
        if (sentPacks.size() > 0 || failedPacks.size() > 0) {
            this.eventDb.onSendResult(sentPacks, failedPacks);
        }
        String sizeLog = "" + sentPacks.size() + " " + packs.size();
        // An empty pack list also counts as all sent (0 == 0), so lastSendTime still advances.
        if (sentPacks.size() == packs.size()) {
            allSent = true;
        }
        if (allSent) {
            this.lastSendTime = System.currentTimeMillis();
        }
        return allSent;
    }
}
