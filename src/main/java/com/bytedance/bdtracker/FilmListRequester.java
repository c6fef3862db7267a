/*
 * Builds a GET text request that carries the list id and the page number as two parameters, then
 * dispatches it through FileUtils.executeRequest with the film-list callback.
 */
package com.bytedance.bdtracker;

public class FilmListRequester {

    public void requestPage(String listId, int page, FilmListCallback callback) {
        TextRequest request = new TextRequest(le.a(new byte[]{}, new byte[]{}), HttpMethod.GET);
        request.add(le.a(new byte[]{}, new byte[]{}), listId);
        request.add(le.a(new byte[]{}, new byte[]{}), page);
        FileUtils.executeRequest(request, callback);
    }
}
