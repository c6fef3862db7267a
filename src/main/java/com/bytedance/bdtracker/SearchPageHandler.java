/*
 * Main-thread handler that turns a fetched search page into result models for a SearchResultTan
 * task. The task's rule supplies a regex, each match becomes one result, titles containing a
 * block-list word are skipped, and the outcome goes to the task's callback.
 */
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvorix.easy.machine.model.BaseResultModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchPageHandler extends Handler {
    public final SearchResultTan task;

    public SearchPageHandler(SearchResultTan task) {
        super(Looper.getMainLooper());
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            task.callback.onSearchError((String) msg.obj);
            return;
        }
        List<BaseResultModel> results = new ArrayList<>();
        // Each match must provide at least four groups: the title, the link, and two more that go
        // straight into BaseResultModel.
        Matcher matcher = Pattern.compile(task.rule.getResultRegex()).matcher((String) msg.obj);
        try {
            while (matcher.find()) {
                // Titles are trimmed before the block-list check, so the check sees the same text
                // that gets stored.
                String title = matcher.group(1).trim();
                boolean blocked = false;
                for (String word : task.blockList) {
                    // This is a plain case-sensitive substring test, so a block word of abc drops
                    // a title such as xabcx.
                    if (title.contains(word)) {
                        blocked = true;
                    }
                }
                if (!blocked) {
                    // Relative links resolve against the rule's search url, so a link of /v/1
                    // becomes /v/1 on the search page's host.
                    String link = new URL(new URL(task.rule.getSearchUrl()), matcher.group(2)).toString();
                    results.add(new BaseResultModel(task.rule, title, link, matcher.group(3), matcher.group(4)));
                }
            }
        } catch (MalformedURLException e) {
            task.callback.onSearchError(e.toString());
            return;
        }
        task.callback.onSearchResult(results);
    }
}
