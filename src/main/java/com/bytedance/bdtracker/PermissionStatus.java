package com.bytedance.bdtracker;

/**
 * Status of a permission request
 */
public enum PermissionStatus {
    /**
     * The permission has been granted
     */
    GRANTED,

    /**
     * The permission has been denied
     */
    DENIED,

    /**
     * The permission could not be found
     */
    NOT_FOUND;
}
