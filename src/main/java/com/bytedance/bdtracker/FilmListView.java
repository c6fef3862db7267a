/*
 * View contract with two a overloads: one takes a parsed film-list model and one takes an error
 * message.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.FilmlistModel;

public interface FilmListView extends BaseView {
    void a(FilmlistModel model);

    void a(String error);
}
