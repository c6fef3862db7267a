package com.bytedance.bdtracker;

import com.fenvorix.easy.machine.model.BaseDetailModel;

public class gj0 {
    public final hj0 a;

    public gj0(hj0 presenter) {
        this.a = presenter;
    }

    public void a(BaseDetailModel detail) {
        ej0 view = a.a;
        if (view != null) {
            view.a(detail);
        }
    }

    public void a(String error) {
        ej0 view = a.a;
        if (view != null) {
            view.a(error);
        }
    }
}
