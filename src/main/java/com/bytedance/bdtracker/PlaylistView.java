/*
 * View contract with two a overloads: one takes a parsed recommend model and one takes an error
 * message.
 */
package com.bytedance.bdtracker;

import com.fenvorix.easyplayer.model.RecommendModel;

public interface PlaylistView extends BaseView {
    void a(RecommendModel model);

    void a(String error);
}
