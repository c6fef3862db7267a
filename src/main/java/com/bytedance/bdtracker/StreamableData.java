/*
 * Describes a data part that has a name, a size and a MIME type and writes its bytes to an
 * OutputStream.
 */
package com.bytedance.bdtracker;

import java.io.OutputStream;

public interface StreamableData extends DataPart {
    String getName();
    long getSize();
    String getMimeType();
    void writeTo(OutputStream outputStream);
}
