/*
 * Checked exception whose four constructors pass message and cause straight to Exception;
 * serialVersionUID pins the version of its serialized form.
 */
package com.bytedance.bdtracker;

public class TrackerException extends Exception {
    public static final long serialVersionUID = 115481468L;

    public TrackerException() {
    }

    public TrackerException(String message) {
        super(message);
    }

    public TrackerException(String message, Throwable cause) {
        super(message, cause);
    }

    public TrackerException(Throwable cause) {
        super(cause);
    }
}
