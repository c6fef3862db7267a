// Stand-in for DKPlayer's L: the debug flag.
package com.dueeeke.videoplayer.util;

public class L {
    public static boolean isDebug;
}
