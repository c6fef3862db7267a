package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class om0 extends Handler {
    public final WeakReference<a> b;

    public om0(a listener) {
        super(Looper.getMainLooper());
        this.b = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        a listener = b.get();
        if (listener != null) {
            listener.a(msg);
        }
    }

    public interface a {
        void a(Message msg);
    }
}
