/*
 * Presenter for CommentView whose model field is the CommentRequester that fetches pages.
 */
package com.bytedance.bdtracker;

public class CommentPresenter extends BasePresenter<CommentView> {
    public CommentRequester model = new CommentRequester();
}
