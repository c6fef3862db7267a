/*
 * One search hit kept together with the rule that produced it, so the detail page can later be
 * parsed with the same rule. It round-trips through JSON: toJson writes every field including the
 * nested rule, and the String constructor parses and copies them back. Serializable also lets it
 * travel whole, since the nested rule is Serializable too.
 */
package com.fenvorix.easy.machine.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 一条搜索结果
 */
public class BaseResultModel implements Serializable {
    public BaseRuleModel baseRuleModel;
    public String resultTitle;
    public String resultLink;
    public String resultType;
    public String resultTime;

    public BaseResultModel(BaseRuleModel baseRuleModel, String resultTitle, String resultLink, String resultType, String resultTime) {
        this.baseRuleModel = baseRuleModel;
        this.resultTitle = resultTitle;
        this.resultLink = resultLink;
        this.resultType = resultType;
        this.resultTime = resultTime;
    }

    /**
     * Gson cannot fill this instance in place, so it parses into a temporary one and copies each
     * field; a field added to the class must be copied here as well. An empty string makes
     * fromJson return null and the first copy throw NullPointerException.
     */
    public BaseResultModel(String json) {
        BaseResultModel model = new Gson().fromJson(json, BaseResultModel.class);
        baseRuleModel = model.baseRuleModel;
        resultTitle = model.resultTitle;
        resultLink = model.resultLink;
        resultType = model.resultType;
        resultTime = model.resultTime;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public BaseRuleModel getBaseRuleModel() {
        return baseRuleModel;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public String getResultLink() {
        return resultLink;
    }

    public String getResultType() {
        return resultType;
    }

    public String getResultTime() {
        return resultTime;
    }
}
