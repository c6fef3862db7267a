/*
 * Fetches a search result's detail page and pulls out the cover, the description and three episode
 * lists using the regexes of the rule that produced the result. parseDetail configures a
 * PageRequest from that rule and attaches a main-looper Handler. The handler treats what 0 as page
 * text and any other value as an error string. Extraction therefore runs on the main thread inside
 * the handler, and its outcome goes to the VodParseCallback.
 */
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.fenvorix.easy.machine.model.BaseDetailModel;
import com.fenvorix.easy.machine.model.BaseResultModel;
import com.fenvorix.easy.machine.model.BaseRuleModel;
import com.fenvorix.easy.machine.model.BaseVodModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VodParseRequester {

    public void parseDetail(BaseResultModel result, VodParseCallback callback) {
        BaseRuleModel rule = result.getBaseRuleModel();
        PageRequest request = new PageRequest();
        request.setUrl(result.getResultLink());
        // Charset and user agent setters are called only when the rule gives non-empty values.
        if (!TextUtils.isEmpty(rule.getHtmlCharset())) {
            request.setCharset(rule.getHtmlCharset());
        }
        if (!TextUtils.isEmpty(rule.getUserAgent())) {
            request.setUserAgent(rule.getUserAgent());
        }
        request.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 0) {
                    callback.onError((String) msg.obj);
                    return;
                }
                String page = (String) msg.obj;
                try {
                    // If any of the three vods calls hits a bad relative link, the whole detail is
                    // abandoned and onError gets the exception text instead.
                    callback.onSuccess(new BaseDetailModel(
                            first(rule.getCoverRegex(), page),
                            first(rule.getDescriptionRegex(), page),
                            vods(rule.getM3u8Regex(), page, result.getResultLink()),
                            vods(rule.getShareRegex(), page, result.getResultLink()),
                            vods(rule.getDownRegex(), page, result.getResultLink())));
                } catch (MalformedURLException e) {
                    callback.onError(e.toString());
                }
            }
        });
        request.execute();
    }

    /**
     * Returns the trimmed group 1 of the first match, or null when the regex is empty or nothing
     * matches, so a rule may leave cover or description out; a non-empty regex needs at least one
     * capture group.
     */
    public static String first(String regex, String page) {
        if (TextUtils.isEmpty(regex)) {
            return null;
        }
        Matcher matcher = Pattern.compile(regex).matcher(page);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    /**
     * Each match yields a name from group 1 and an address from group 2 resolved against link; for
     * example, a group 2 of ../p/2.m3u8 against a link ending in /v/1.html resolves to /p/2.m3u8
     * on the same host. An empty regex gives an empty list, never null.
     */
    public static List<BaseVodModel> vods(String regex, String page, String link) throws MalformedURLException {
        List<BaseVodModel> list = new ArrayList<>();
        if (TextUtils.isEmpty(regex)) {
            return list;
        }
        Matcher matcher = Pattern.compile(regex).matcher(page);
        while (matcher.find()) {
            list.add(new BaseVodModel(matcher.group(1).trim(), new URL(new URL(link), matcher.group(2).trim()).toString()));
        }
        return list;
    }
}
