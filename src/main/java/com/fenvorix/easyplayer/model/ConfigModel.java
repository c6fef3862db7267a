/*
 * Read-only configuration holder with six fields filled reflectively; absent keys leave the
 * strings and the block list null and daWohs false.
 */
package com.fenvorix.easyplayer.model;

import java.util.List;

public class ConfigModel {
    private String subscribe;
    private boolean daWohs;
    private List<String> block;
    private String barcode;
    private String diy;
    private String shareLink;

    public String getSubscribe() {
        return subscribe;
    }

    public boolean isDaWohs() {
        return daWohs;
    }

    public List<String> getBlock() {
        return block;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDiy() {
        return diy;
    }

    public String getShareLink() {
        return shareLink;
    }
}
