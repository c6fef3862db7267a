/*
 * One episode entry; when built by VodParseRequester.vods, name is trimmed group 1 text and url is
 * already absolute.
 */
package com.fenvorix.easy.machine.model;

import java.io.Serializable;

/**
 * 一集: 名称和地址
 */
public class BaseVodModel implements Serializable {
    public String name;
    public String url;

    public BaseVodModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
