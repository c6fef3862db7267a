package com.bytedance.bdtracker;

import com.fenvorix.easy.machine.model.BaseResultModel;
import com.fenvorix.easy.machine.model.BaseRuleModel;

import java.util.List;

public class ni0 implements SearchResultTan.Callback {
    public final pi0 a;

    public ni0(pi0 presenter, BaseRuleModel rule) {
        this.a = presenter;
    }

    public void onSearchStart() {
    }

    @Override
    public void onSearchResult(List<BaseResultModel> results) {
        li0 view = a.a;
        if (view != null) {
            view.a(results);
            view.d();
        }
    }

    @Override
    public void onSearchError(String message) {
        li0 view = a.a;
        if (view != null) {
            view.a(message);
            view.d();
        }
    }
}
