/*
 * An immutable tagged item: type is an int supplied by the caller, and the string part and picture
 * part each carry a body. The constructor accepts null for either part and nothing enforces that
 * exactly one is set. The two nested classes have the same shape, so only their class tells them
 * apart.
 */
package com.fenvorix.easyplayer.model;

public class FormatData {
    private int type;
    private FormatString formatString;
    private FormatPicture formatPicture;

    public FormatData(int type, FormatString formatString, FormatPicture formatPicture) {
        this.type = type;
        this.formatString = formatString;
        this.formatPicture = formatPicture;
    }

    public int getType() {
        return type;
    }

    public FormatString getFormatString() {
        return formatString;
    }

    public FormatPicture getFormatPicture() {
        return formatPicture;
    }

    public static class FormatString {
        private String body;

        public FormatString(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    public static class FormatPicture {
        private String body;

        public FormatPicture(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
