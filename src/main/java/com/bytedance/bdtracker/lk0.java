package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.CategoryDataModel;

public interface lk0 extends BaseView {
    void a(CategoryDataModel model);

    void a(String error);
}
