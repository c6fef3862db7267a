/*
 * Presenter for SubscriptionView whose model field is the SubscriptionRequester.
 */
package com.bytedance.bdtracker;

public class SubscriptionPresenter extends BasePresenter<SubscriptionView> {
    public SubscriptionRequester model = new SubscriptionRequester();
}
