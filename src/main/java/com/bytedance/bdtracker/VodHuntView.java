/*
 * Callback contract on top of BaseView; the two a overloads differ only by argument type, so
 * callers pick one by what they pass.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easy.machine.model.BaseResultModel;

import java.util.List;

public interface VodHuntView extends BaseView {
    void a(List<BaseResultModel> list);

    void b(List<String> list);

    void a(String message);

    void d();
}
