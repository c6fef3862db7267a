/*
 * One-shot page fetcher. Set the url, an optional charset and user agent, and the handler, then
 * execute starts a plain thread that reads the whole response and posts the outcome as a message.
 * The handler must be set before execute, because both the success and the error paths post to it.
 */
package com.bytedance.bdtracker;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PageRequest {
    public String url;
    /**
     * Defaults to UTF-8; the body is decoded with this charset name only after the full read.
     */
    public String charset = "utf-8";
    public String userAgent;
    public Handler handler;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    // Fetches the page off the main thread; the handler gets what 0 with the body or what 1 with the error.
    public void execute() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Without a user agent, the connection sends its default header.
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // All bytes are collected before decoding, so a multi-byte character split across
                // two reads still decodes correctly.
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                in.close();
                // obtainMessage fills in what and obj, and sendToTarget queues the message on the
                // handler's looper.
                handler.obtainMessage(0, out.toString(charset)).sendToTarget();
            } catch (IOException e) {
                handler.obtainMessage(1, e.toString()).sendToTarget();
            }
        }).start();
    }
}
