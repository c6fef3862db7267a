/*
 * Presenter for CategoryView whose model field starts as a SearchRequester, declared as
 * SearchPageSource.
 */
package com.bytedance.bdtracker;

public class CategoryPresenter extends BasePresenter<CategoryView> {
    public SearchPageSource model = new SearchRequester();
}
