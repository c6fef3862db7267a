// Stand-in for DKPlayer's VideoViewManager (minified q80): the one instance holding the play-on-mobile-network flag.
package com.bytedance.bdtracker;

public class q80 {
    private static q80 instance;

    public boolean a;

    public static q80 b() {
        if (instance == null) {
            instance = new q80();
        }
        return instance;
    }
}
