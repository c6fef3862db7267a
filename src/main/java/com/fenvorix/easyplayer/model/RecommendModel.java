/*
 * Read-only tree for a recommendation feed: data.item_list holds entries with an id, a name, a
 * count, a creation time and a cover URL. The snake_case field names must keep matching the source
 * keys.
 */
package com.fenvorix.easyplayer.model;

import java.util.List;

public class RecommendModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> item_list;

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        public static class ItemListBean {
            private String movie_list_id;
            private String movie_list_name;
            /**
             * movie_count is a primitive int, so a missing key leaves 0.
             */
            private int movie_count;
            private String created_on;
            /**
             * The trailing 1 is part of the key name, so it must stay for the mapping to work.
             */
            private String cover_url1;

            public String getMovie_list_id() {
                return movie_list_id;
            }

            public String getMovie_list_name() {
                return movie_list_name;
            }

            public int getMovie_count() {
                return movie_count;
            }

            public String getCreated_on() {
                return created_on;
            }

            public String getCover_url1() {
                return cover_url1;
            }
        }
    }
}
