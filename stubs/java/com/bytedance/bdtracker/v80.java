// Stand-in for DKPlayer's L (minified v80): the debug flag.
package com.bytedance.bdtracker;

public class v80 {
    public static boolean a;
}
