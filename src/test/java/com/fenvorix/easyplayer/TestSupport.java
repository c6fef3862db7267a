/*
 * Static helpers for Robolectric tests. await and waitFor poll a condition while draining the main
 * looper, stopsIn looks for a frame in a throwable's stack, and localServer and base give a
 * loopback HTTP server and its URL. Polling runs in real time so that work on background threads
 * can finish and post its results to the main looper.
 */
package com.fenvorix.easyplayer;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the tests: waiting on the main looper, stack checks and a local HTTP server. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Idles the main looper every 20 ms until the condition holds or 5 s pass; returns the condition then. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock because background threads run in real time; each round idles
        // the looper so callbacks they post are delivered.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is read once more after the loop, so one that turns true just as the
        // deadline passes still reports true.
        return condition.getAsBoolean();
    }

    /** As {@link #await}, then asserts the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue(await(condition));
    }

    /** Whether the stack of e passes through className.method (className without its package). */
    public static boolean stopsIn(Throwable e, String className, String method) {
        for (StackTraceElement element : e.getStackTrace()) {
            // Matching the dot plus the simple name rejects classes whose name merely ends the
            // same way, and nested classes such as LocalVodDatabase$1 never match the outer name.
            if (element.getClassName().endsWith("." + className) && element.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }

    /** A started HTTP server on 127.0.0.1 and a free port. */
    public static HttpServer localServer() throws IOException {
        // Port 0 asks the system for any free port, which base later reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        return server;
    }

    /** The server's base URL, without a trailing slash. */
    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
