/*
 * View contract with two a overloads: one takes the formatted item list and one takes an error
 * message.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.FormatData;

import java.util.List;

public interface HtmlFormatterView extends BaseView {
    void a(List<FormatData> list);

    void a(String error);
}
