/*
 * Read-only target for a category feed: a data list where each entry has a title, director and
 * cast name lists, a rate kept as text, and a cover. With no setters or constructor, its fields
 * can only be filled by reflection, such as a JSON parser.
 */
package com.fenvorix.easyplayer.model;

import java.util.List;

public class CategoryDataModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<String> directors;
        private List<String> casts;
        private String rate;
        private String cover;

        public String getTitle() {
            return title;
        }

        public List<String> getDirectors() {
            return directors;
        }

        public List<String> getCasts() {
            return casts;
        }

        public String getRate() {
            return rate;
        }

        public String getCover() {
            return cover;
        }
    }
}
