/*
 * Serves as the base for notification presenters. It keeps the channel id and name that show posts
 * under, lets settings overwrite them, and leaves the dispatching of task records to subclasses.
 */
package com.bytedance.bdtracker;

import android.app.Notification;

public abstract class NotificationPresenter {

    public int notificationId;

    public int channelId;
    public String channelName;

    public long startTime;
    public long endTime;
    public long lastTime;

    public NotificationPresenter(int channelId, String channelName) {
        notificationId = 0;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    /**
     * A null settings object leaves the current channel unchanged.
     */
    public void updateFrom(NotificationSettings setting) {
        if (setting == null) {
            return;
        }
        channelId = setting.getChannelId();
        channelName = setting.getChannelName();
    }

    public abstract void dispatch(TaskRecord record, boolean flag);

    public void show(Notification notification) {
        // Posts nothing when the channel id is zero or the notification is null.
        if (channelId != 0 && notification != null) {
            NotificationHelper.getInstance().notify(channelId, notificationId, notification);
        }
    }
}
