package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.CommentDataModel;

public interface uk0 extends qg0 {
    void a(CommentDataModel model);

    void a(String error);
}
