/*
 * A scraping rule carried as a text linker, made of a prefix followed by Base64 of the rule's
 * JSON. The constructor strips the prefix, decodes the rest and copies each field. toBase64Linker
 * does the reverse, so a rule survives the round trip. The regex group numbers are a contract:
 * search parsing and VodParseRequester read fixed groups, as the field comments state.
 */
package com.fenvorix.easy.machine.model;

import android.util.Base64;

import com.bytedance.bdtracker.le;
import com.google.gson.Gson;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 规则: 搜索页和详情页按正则提取
 */
public class BaseRuleModel implements Serializable {
    public String name;
    public String version;
    public String searchUrl;
    public String reqCharset;
    public String htmlCharset;
    public String userAgent;
    // 搜索页每条结果: 分组 1 标题, 2 链接, 3 类型, 4 时间
    public String resultRegex;
    // 详情页: 分组 1
    public String coverRegex;
    public String descriptionRegex;
    // 详情页每集: 分组 1 名称, 2 地址
    public String m3u8Regex;
    /**
     * shareRegex and downRegex go through the same vods method as m3u8Regex, so group 1 is the
     * name and group 2 the address here too.
     */
    public String shareRegex;
    public String downRegex;

    public BaseRuleModel(String linker) {
        // Only the length of le.a's result is used; the prefix text itself is never checked. A
        // linker shorter than that length throws StringIndexOutOfBoundsException, and invalid
        // Base64 throws IllegalArgumentException.
        String json = new String(Base64.decode(linker.substring(le.a(new byte[]{}, new byte[]{}).length()), Base64.DEFAULT), StandardCharsets.UTF_8);
        // Same parse-then-copy pattern as BaseResultModel; keep this list of copied fields in step
        // with the declared fields.
        BaseRuleModel rule = new Gson().fromJson(json, BaseRuleModel.class);
        name = rule.name;
        version = rule.version;
        searchUrl = rule.searchUrl;
        reqCharset = rule.reqCharset;
        htmlCharset = rule.htmlCharset;
        userAgent = rule.userAgent;
        resultRegex = rule.resultRegex;
        coverRegex = rule.coverRegex;
        descriptionRegex = rule.descriptionRegex;
        m3u8Regex = rule.m3u8Regex;
        shareRegex = rule.shareRegex;
        downRegex = rule.downRegex;
    }

    public String toBase64Linker() {
        // NO_WRAP keeps the linker on one line, and the constructor's DEFAULT decoding accepts
        // that form.
        return le.a(new byte[]{}, new byte[]{}) + Base64.encodeToString(new Gson().toJson(this).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public String getReqCharset() {
        return reqCharset;
    }

    public String getHtmlCharset() {
        return htmlCharset;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getResultRegex() {
        return resultRegex;
    }

    public String getCoverRegex() {
        return coverRegex;
    }

    public String getDescriptionRegex() {
        return descriptionRegex;
    }

    public String getM3u8Regex() {
        return m3u8Regex;
    }

    public String getShareRegex() {
        return shareRegex;
    }

    public String getDownRegex() {
        return downRegex;
    }
}
