/*
 * Static helpers that join strings with ints, Uris, fragments or XML parser positions. Some return
 * a new String and others append to a StringBuilder. Helpers that take a builder change the
 * caller's builder. appendTwo and appendParserPosition then return the builder's whole contents,
 * not just the appended text.
 */
package com.bytedance.bdtracker;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    public static String concatInt(String str, int ii) {
        // Concatenation renders a null str as "null", so concatInt(null, 5) gives "null5".
        String str2 = str + ii;
        return str2;
    }

    public static String concatUri(String str, Uri uri) {
        String str2 = str + uri;
        return str2;
    }

    public static String concatFragment(String str, Fragment fragment, String suffix) {
        // The fragment contributes its toString() text.
        String str2 = str + fragment + suffix;
        return str2;
    }

    /**
     * For a builder already holding "x", arguments "a" and "b" return "xab".
     */
    public static String appendTwo(StringBuilder sb, String str, String a) {
        sb.append(str);
        sb.append(a);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        // getPositionDescription adds the parser's current position as text.
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder buildIntString(String str, int ii, String last) {
        // A fresh builder each call; buildIntString("p", 2, "!") holds "p2!".
        return new StringBuilder().append(str).append(ii).append(last);
    }

    public static StringBuilder buildPair(String str, String last) {
        return new StringBuilder().append(str).append(last);
    }

    public static StringBuilder buildTriple(String a, String str, String last) {
        return new StringBuilder().append(a).append(str).append(last);
    }

    public static void logException(String TAG, Exception e) {
        String logMsg = TAG + e;
    }

    public static void logThrowable(String error, Throwable th) {
        String logMsg = error + th;
    }

    public static void appendFour(StringBuilder dst, String c1, String c2, String c3, String c4) {
        dst.append(c1);
        dst.append(c2);
        dst.append(c3);
        dst.append(c4);
    }

    public static void appendEncoded(byte[] b1, byte[] b2, StringBuilder dst, String empty) {
        dst.append(le.a(b1, b2));
        dst.append(empty);
    }

    public static String joinIntString(String a, int ii, String last) {
        // Gives the same text as buildIntString(a, ii, last).toString(), but as a String.
        String logMsg = a + ii + last;
        return logMsg;
    }

    public static String joinPair(String str, String str2) {
        String logMsg = str + str2;
        return logMsg;
    }

    public static String joinTriple(String a, String str, String last) {
        String logMsg = a + str + last;
        return logMsg;
    }

    public static void logInt(String error, int code) {
        String logMsg = error + code;
    }
}
