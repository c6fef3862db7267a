/*
 * Read-only tree for a comment feed: a has_more flag plus an array of entries, each pairing a
 * cinecism block with a media_info block. Nothing here has setters, so instances are filled
 * reflectively. The snake_case field names must keep matching the source keys, because renaming
 * one breaks that mapping.
 */
package com.fenvorix.easyplayer.model;

import java.util.List;

public class CommentDataModel {
    private boolean has_more;
    private List<ArrayBean> array;

    public boolean isHas_more() {
        return has_more;
    }

    public List<ArrayBean> getArray() {
        return array;
    }

    public static class ArrayBean {
        private CinecismBean cinecism;
        private MediaInfoBean media_info;

        public CinecismBean getCinecism() {
            return cinecism;
        }

        public MediaInfoBean getMedia_info() {
            return media_info;
        }

        public static class CinecismBean {
            private String title;
            private String summary;
            private String body_url;
            /**
             * Like every list in these models, image_list stays null when its key is absent, so
             * callers must check before iterating.
             */
            private List<String> image_list;
            private String cover_url;

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getBody_url() {
                return body_url;
            }

            public List<String> getImage_list() {
                return image_list;
            }

            public String getCover_url() {
                return cover_url;
            }
        }

        public static class MediaInfoBean {
            private String name;
            private String release_time;

            public String getName() {
                return name;
            }

            public String getRelease_time() {
                return release_time;
            }
        }
    }
}
