package com.bytedance.bdtracker;

import com.fenvorix.easy.machine.model.BaseDetailModel;

public interface ej0 extends qg0 {
    void a(BaseDetailModel detail);

    void a(String error);
}
