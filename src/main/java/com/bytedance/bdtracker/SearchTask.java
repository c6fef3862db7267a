/*
 * Runs a rule-driven search. search URL-encodes the keyword in the rule's request charset and
 * copies the configured block list into a SearchResultTan task. It then notifies the callback that
 * the search started, fills the rule's URL template for page 1, and sends a PageRequest whose
 * SearchPageHandler holds the task. The other methods keep a block list in HistoryStore and fetch
 * a cached text resource through RequestQueue.
 */
package com.bytedance.bdtracker;

import android.text.TextUtils;

import com.fenvorix.easy.machine.model.BaseRuleModel;

import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.List;

public class SearchTask {

    public void search(String key, BaseRuleModel baseRuleModel, SearchResultTan.Callback callback) {
        SearchResultTan theTask = new SearchResultTan(baseRuleModel);
        // Falls back to utf-8 when the rule gives no request charset.
        String charset = TextUtils.isEmpty(theTask.rule.getReqCharset()) ? "utf-8" : theTask.rule.getReqCharset();
        String keyword = key.trim();
        String encoded;
        try {
            encoded = URLEncoder.encode(keyword, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the charset is not supported, the trimmed but unencoded keyword is used instead.
            encoded = null;
        }
        // Spaces are sent as %20 instead of the form encoding's "+".
        theTask.keyword = encoded != null ? encoded.replace("+", "%20") : keyword;
        theTask.page = 1;
        List<String> blacklist = ConfigManager.getConfig().getBlock();
        theTask.blockList.addAll(blacklist);
        theTask.callback = callback;
        SearchResultTan.Callback current = theTask.callback;
        // Any callback that is set must also implement SearchListener, or the cast below throws
        // ClassCastException.
        if (current != null) {
            ((SearchListener) current).onSearchStart();
        }
        // Placeholders are replaced as literal text. For example, keyword "a b" on page 1 turns
        // "q=%keyWords&p=%page" into "q=a%20b&p=1".
        String url = theTask.rule.getSearchUrl().replace("%keyWords", theTask.keyword).replace("%page", Integer.toString(theTask.page));
        PageRequest request = new PageRequest();
        request.setUrl(url);
        // Charset and user agent are overridden only when the rule gives a non-empty value.
        if (!TextUtils.isEmpty(theTask.rule.getHtmlCharset())) {
            request.setCharset(theTask.rule.getHtmlCharset());
        }
        if (!TextUtils.isEmpty(theTask.rule.getUserAgent())) {
            request.setUserAgent(theTask.rule.getUserAgent());
        }
        request.setHandler(new SearchPageHandler(theTask));
        request.execute();
    }

    public List<HistoryStore.HistoryItem> getBlockList() {
        return HistoryStore.getInstance().queryItems(le.a(new byte[]{}, new byte[]{}));
    }

    public void addBlock(String block) {
        // Stores the trimmed entry with the current time in milliseconds as its second value.
        HistoryStore.getInstance().saveItem(block.trim(), String.valueOf(System.currentTimeMillis()), le.a(new byte[]{}, new byte[]{}));
    }

    public void clearBlocks() {
        HistoryStore.getInstance().clearItems(le.a(new byte[]{}, new byte[]{}));
    }

    public void fetchData(AbstractCallback<String> callback) {
        TextRequest request = new TextRequest(le.a(new byte[]{}, new byte[]{}), HttpMethod.GET);
        int hash = le.a(new byte[]{}, new byte[]{}).hashCode();
        request.proxy = Proxy.NO_PROXY;
        request.cacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        // The key comes from a fixed string, so every call shares one cache entry and one
        // RequestQueue slot.
        request.cacheKey = String.valueOf(hash);
        RequestQueue.getInstance().add(hash, request, callback);
    }
}
