/*
 * Read-only tree for one film list: data holds an info header and the list of films. There are no
 * setters, so fields are filled reflectively. The snake_case names must keep matching the source
 * keys exactly for that mapping to work.
 */
package com.fenvorix.easyplayer.model;

import java.util.List;

public class FilmlistModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class InfoBean {
            private String created_on;
            private String updated_on;
            /**
             * num is a primitive int, so an absent key leaves it at 0 rather than null.
             */
            private int num;
            private String description;
            private String user_avatar;

            public String getCreated_on() {
                return created_on;
            }

            public String getUpdated_on() {
                return updated_on;
            }

            public int getNum() {
                return num;
            }

            public String getDescription() {
                return description;
            }

            public String getUser_avatar() {
                return user_avatar;
            }
        }

        public static class ListBean {
            private String name;
            private String release_time;
            /**
             * directors, actors, categories and areas are single strings here, unlike the name
             * lists in CategoryDataModel, so the source must give them as plain strings, not
             * arrays.
             */
            private String directors;
            private String actors;
            private String categories;
            private String areas;
            private String vertical_cover_url;

            public String getName() {
                return name;
            }

            public String getRelease_time() {
                return release_time;
            }

            public String getDirectors() {
                return directors;
            }

            public String getActors() {
                return actors;
            }

            public String getCategories() {
                return categories;
            }

            public String getAreas() {
                return areas;
            }

            public String getVertical_cover_url() {
                return vertical_cover_url;
            }
        }
    }
}
