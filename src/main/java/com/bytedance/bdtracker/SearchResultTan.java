/*
 * Holds the state of one search task: the rule to apply, the keyword, the page number, a block
 * list of title words and the callback that SearchPageHandler reports to.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easy.machine.model.BaseResultModel;
import com.fenvorix.easy.machine.model.BaseRuleModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultTan {
    public BaseRuleModel rule;
    public String keyword;
    public int page;
    /**
     * The block list starts empty, so no titles are filtered until words are added.
     */
    public List<String> blockList = new ArrayList<>();
    public Callback callback;

    public SearchResultTan(BaseRuleModel rule) {
        this.rule = rule;
    }

    public interface Callback {
        void onSearchResult(List<BaseResultModel> results);

        void onSearchError(String message);
    }
}
