/*
 * Read-only title and description pair, filled only by reflection because it has no constructor
 * arguments or setters.
 */
package com.fenvorix.easyplayer.model;

public class MenuModel {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
