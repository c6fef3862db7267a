package com.bytedance.bdtracker;

import com.fenvorix.easy.machine.model.BaseDetailModel;

public interface ej0 extends BaseView {
    void a(BaseDetailModel detail);

    void a(String error);
}
