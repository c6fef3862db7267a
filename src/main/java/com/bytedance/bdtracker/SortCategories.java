/*
 * A list of category models that starts with exactly one entry, built in the instance initializer
 * and already marked selected.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.CategoryModel;

import java.util.ArrayList;

public class SortCategories extends ArrayList<CategoryModel> {
    {
        CategoryModel model = new CategoryModel(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
        model.setSelected(true);
        add(model);
    }
}
