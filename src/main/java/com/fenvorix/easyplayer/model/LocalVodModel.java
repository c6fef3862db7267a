/*
 * Mutable record with six string fields and a setter for each. Nothing is validated, so any field
 * stays null until it is set.
 */
package com.fenvorix.easyplayer.model;

public class LocalVodModel {
    private String name;
    private String image;
    private String site;
    private String link;
    private String url;
    /**
     * date is free text; no format is parsed or enforced.
     */
    private String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
