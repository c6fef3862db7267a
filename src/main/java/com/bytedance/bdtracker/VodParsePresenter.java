/*
 * Presenter for a VodParseView; each presenter owns its own new VodParseRequester.
 */
package com.bytedance.bdtracker;

public class VodParsePresenter extends BasePresenter<VodParseView> {
    public VodParseRequester model = new VodParseRequester();
}
