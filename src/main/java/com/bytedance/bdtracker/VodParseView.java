/*
 * Callback contract for the detail screen; its two a overloads are chosen by argument type.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easy.machine.model.BaseDetailModel;

public interface VodParseView extends BaseView {
    void a(BaseDetailModel detail);

    void a(String error);
}
