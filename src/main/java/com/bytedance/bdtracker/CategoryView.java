/*
 * View contract with two a overloads: one takes a parsed category model and one takes an error
 * message.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.CategoryDataModel;

public interface CategoryView extends BaseView {
    void a(CategoryDataModel model);

    void a(String error);
}
