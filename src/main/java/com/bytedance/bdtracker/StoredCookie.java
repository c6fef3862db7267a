/*
 * Holds one cookie in a storable form with an absolute expiry time, and converts to and from
 * java.net.HttpCookie. The URI-based constructor turns the cookie's max age in seconds into
 * expiresAt in epoch milliseconds, and toHttpCookie turns expiresAt back into the remaining
 * seconds. An expiresAt of -1 means no expiry in both directions.
 */
package com.bytedance.bdtracker;

import android.text.TextUtils;

import java.net.HttpCookie;
import java.net.URI;

public class StoredCookie implements Identifiable {
    /**
     * -1 until assigned; getId exposes it through Identifiable.
     */
    public long id;
    public String url;
    public String name;
    public String value;
    /**
     * Epoch milliseconds, or -1 when the cookie has no expiry.
     */
    public long expiresAt;
    public String domain;
    public String path;
    public boolean secure;
    public int version;
    public boolean discard;
    public String commentUrl;
    public String portList;
    public String comment;

    public StoredCookie() {
        this.id = -1L;
        this.version = 1;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isExpired() {
        // A cookie with -1 never expires; any other cookie expires once the clock passes
        // expiresAt.
        return this.expiresAt != -1L && this.expiresAt < System.currentTimeMillis();
    }

    public HttpCookie toHttpCookie() {
        HttpCookie httpCookie = new HttpCookie(this.name, this.value);
        httpCookie.setComment(this.comment);
        httpCookie.setCommentURL(this.commentUrl);
        httpCookie.setDiscard(this.discard);
        httpCookie.setDomain(this.domain);
        if (this.expiresAt == -1L) {
            httpCookie.setMaxAge(-1L);
        } else {
            // Remaining seconds, truncated: an expiry 90500 ms ahead gives 90, and a past expiry
            // gives a negative max age.
            httpCookie.setMaxAge((this.expiresAt - System.currentTimeMillis()) / 1000L);
        }

        httpCookie.setPath(this.path);
        httpCookie.setPortlist(this.portList);
        httpCookie.setSecure(this.secure);
        httpCookie.setVersion(this.version);
        return httpCookie;
    }

    @Override
    public long getId() {
        return this.id;
    }

    public StoredCookie(URI uri, HttpCookie cookie) {
        this.id = -1L;
        this.version = 1;
        this.url = uri == null ? null : uri.toString();
        this.name = cookie.getName();
        this.value = cookie.getValue();
        this.comment = cookie.getComment();
        this.commentUrl = cookie.getCommentURL();
        this.discard = cookie.getDiscard();
        this.domain = cookie.getDomain();
        long maxAge = cookie.getMaxAge();
        // Only a positive max age produces an expiry; 0 and every negative value end up as -1.
        if (maxAge != -1L && maxAge > 0L) {
            // For example, a maxAge of 3600 gives the current time plus 3600000 ms.
            this.expiresAt = System.currentTimeMillis() + maxAge * 1000L;
            // A very large max age overflows the sum to a negative number, and
            // ExpiryUtils.maxExpiry() is used in its place.
            if (this.expiresAt < 0L) {
                this.expiresAt = ExpiryUtils.maxExpiry();
            }
        } else {
            this.expiresAt = -1L;
        }

        this.path = cookie.getPath();
        // Removes one trailing slash unless the path is just "/", so "/app/" becomes "/app" and
        // "/" stays as it is.
        if (!TextUtils.isEmpty(this.path) && this.path.length() > 1 && this.path.endsWith("/")) {
            this.path = this.path.substring(0, this.path.length() - 1);
        }

        this.portList = cookie.getPortlist();
        this.secure = cookie.getSecure();
        this.version = cookie.getVersion();
    }
}
