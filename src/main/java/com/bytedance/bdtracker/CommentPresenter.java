package com.bytedance.bdtracker;

public class CommentPresenter extends BasePresenter<CommentView> {
    public CommentRequester b = new CommentRequester();
}
