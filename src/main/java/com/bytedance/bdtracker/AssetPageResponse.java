/*
 * Serves an HTML page read from the app's assets. Two placeholders in the page are replaced with
 * the given url and title, and the result is returned as an OK text/html response.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetPageResponse extends WebResponse {
  public Context context;
  public String title;
  public String url;

  public AssetPageResponse(Context context, int status, String title, String url) {
    super(status);
    this.context = context;
    this.title = title;
    this.url = url;
  }

  @Override
  public WebResponse.Response serve(WebResponse.Session session) {
    String html;
    try {
      InputStream stream = context.getAssets()
          .open(StringDecoder.decode(new byte[] {}, new byte[] {}));
      // The buffer is sized from available() and filled by the read call.
      byte[] buffer = new byte[stream.available()];
      stream.read(buffer);
      stream.close();
      html = new String(buffer);
    } catch (IOException e) {
      e.printStackTrace();
      html = "";
    }

    html = html.replace(StringDecoder.decode(new byte[] {}, new byte[] {}), url);
    html = html.replace(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
    return createResponse(WebResponse.Response.Status.OK, "text/html", html);
  }
}
