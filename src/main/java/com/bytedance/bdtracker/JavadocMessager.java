/*
 * Thin subclass that passes its context, tool name and the output, error and warning writers
 * unchanged to the javadoc Messager constructor.
 */
package com.bytedance.bdtracker;

import com.sun.tools.javac.util.Context;
import com.sun.tools.javadoc.Messager;

import java.io.PrintWriter;

public class JavadocMessager extends Messager {
    public JavadocMessager(Context context, String toolName, PrintWriter out, PrintWriter err, PrintWriter warnings) {
        super(context, toolName, out, err, warnings);
    }
}
