/*
 * A selectable tab entry: title and link are fixed at construction, and the selected flag starts
 * false until setSelected changes it.
 */
package com.fenvorix.easyplayer.model;

public class CategoryModel {
    private String title;
    private String link;
    private boolean selected;

    public CategoryModel(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
