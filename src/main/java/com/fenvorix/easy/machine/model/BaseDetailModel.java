/*
 * Result of parsing one detail page: cover and description may be null when the rule has no regex
 * or nothing matched, while the three episode lists built by VodParseRequester are never null,
 * only possibly empty. toJson serialises the public fields with Gson.
 */
package com.fenvorix.easy.machine.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * 详情页解析结果
 */
public class BaseDetailModel {
    public String cover;
    public String description;
    public List<BaseVodModel> m3u8List;
    public List<BaseVodModel> shareList;
    public List<BaseVodModel> downList;

    public BaseDetailModel(String cover, String description, List<BaseVodModel> m3u8List, List<BaseVodModel> shareList, List<BaseVodModel> downList) {
        this.cover = cover;
        this.description = description;
        this.m3u8List = m3u8List;
        this.shareList = shareList;
        this.downList = downList;
    }

    /**
     * With Gson's default settings, null fields such as a missing cover are left out of the output
     * rather than written as null.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public List<BaseVodModel> getM3u8List() {
        return m3u8List;
    }

    public List<BaseVodModel> getShareList() {
        return shareList;
    }

    public List<BaseVodModel> getDownList() {
        return downList;
    }
}
