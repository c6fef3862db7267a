/*
 * View contract with two a overloads: one takes a parsed comment model and one takes an error
 * message.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.CommentDataModel;

public interface CommentView extends BaseView {
    void a(CommentDataModel model);

    void a(String error);
}
