/*
 * A sliding-window rate limiter shared as a lazily created singleton. tryAcquire asks
 * isRateLimited whether the queue of recent timestamps is full within the configured interval,
 * then sets the static blocked flag. When the limit is hit, it also posts a main-thread runnable
 * that clears the flag after the rest of the window. The count and interval are read from adConfig
 * on each check. The queue grows until it reaches the count, and after that each accepted request
 * replaces the oldest.
 */
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class RequestFrequencyLimiter {

    /**
     * Static and volatile, so isBlocked on any thread sees the latest value. Each posted unblock
     * runnable clears it whenever that runnable fires.
     */
    public static volatile boolean blocked = false;

    public static volatile long blockDelay = 0;

    public final Queue<RequestRecord> requestQueue = new LinkedList<>();
    public static volatile RequestFrequencyLimiter instance;
    public final AdConfig adConfig = com.bytedance.sdk.openadsdk.core.m.f();

    public Handler handler;

    public static RequestFrequencyLimiter getInstance(){
        // This double-checked locking relies on instance being volatile.
        if (instance == null) {
            synchronized(RequestFrequencyLimiter.class) {
                if (instance == null){
                    instance = new RequestFrequencyLimiter();
                }
            }
        }
        return instance;
    }

    public static class RequestRecord {
        public final long timestamp;
        public final String key;

        public RequestRecord(long timestamp, String key) {
            this.timestamp = timestamp;
            this.key = key;
        }

    }

    public synchronized boolean tryAcquire(String key){
        if (isRateLimited(key)){
            setBlocked(true);
            // isRateLimited set blockDelay just before this, so the flag clears once the oldest
            // record leaves the window.
            scheduleUnblock(blockDelay);
        }else {
            setBlocked(false);
        }
        return blocked;
    }

    public final synchronized boolean isRateLimited(String key) {
        long currentTime = System.currentTimeMillis();
        int MAX_REQUESTS = adConfig.frequencyLimitCount;
        long TIME_WINDOW_MS = adConfig.frequencyLimitInterval;

        // For example, with a count of 3 and an interval of 1000 ms, records at 0, 200 and 400 and
        // a call at 900 give a window of 900. That call is limited and blocked for 100 ms. A call
        // at 1100 instead drops the record at 0 and appends 1100.
        if (requestQueue.size() > 0 && requestQueue.size() >= MAX_REQUESTS) {
            // 获取队列中最早的事件时间
            long earliestTime = requestQueue.peek().timestamp;
            // abs keeps the window non-negative if the clock moves backwards.
            long timeWindow = Math.abs(currentTime - earliestTime);

            if (timeWindow <= TIME_WINDOW_MS) {
                // 限流触发，并设置临时阻止
                setBlockDelay(TIME_WINDOW_MS - timeWindow);
                return true; // 已触发限流
            }else {
                // 移除时间过期的事件
                requestQueue.poll();
                requestQueue.offer(new RequestRecord(currentTime, key));
            }
        }else {
            requestQueue.offer(new RequestRecord(currentTime, key));
        }

        // 未触发限流，继续工作
        return false;
    }



    public final synchronized void scheduleUnblock(long delayMS) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 解除阻止状态
                setBlocked(false);
            }
        }, delayMS);
    }

    public final synchronized void setBlocked(boolean value) {
        blocked = value;
    }

    public synchronized boolean isBlocked() {
        return blocked;
    }

    public final synchronized void setBlockDelay(long value){
        blockDelay = value;
    }

    /**
     * Returns the key seen most often among the queued records. On a tie it returns the first such
     * key in HashMap iteration order, and it returns an empty string when the queue is empty.
     */
    public synchronized String mostFrequentRequest() {
        Map<String, Integer> frequencyMap = new HashMap<>();
        String mostFrequentKey = "";
        int maxFrequency = Integer.MIN_VALUE;

        // 遍历队列，统计每个 key 的出现次数
        for (RequestRecord req : requestQueue) {
            if (frequencyMap.containsKey(req.key)) {
                frequencyMap.put(req.key, frequencyMap.get(req.key) + 1);
            } else {
                frequencyMap.put(req.key, 1);
            }
        }

        // 遍历映射表，找出出现次数最多的键
        for (String key : frequencyMap.keySet()) {
            if (maxFrequency < frequencyMap.get(key)) {
                maxFrequency = frequencyMap.get(key);
                mostFrequentKey = key;
            }
        }

        return mostFrequentKey;
    }

}
