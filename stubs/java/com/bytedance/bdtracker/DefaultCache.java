// Stands in for NoHttp's URLConnectionNetworkExecutor: a GET over HttpURLConnection, parameters in the query.
package com.bytedance.bdtracker;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

public class DefaultCache implements Cache {
    @Override
    public String execute(BasicRequest request, HttpConfig config) throws IOException {
        Uri.Builder uri = Uri.parse(request.url).buildUpon();
        for (String[] param : request.params) {
            uri.appendQueryParameter(param[0], param[1]);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection(request.proxy);
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(config.sslSocketFactory);
            ((HttpsURLConnection) connection).setHostnameVerifier(config.hostnameVerifier);
        }
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        connection.setRequestMethod(request.method.name());
        // Reads and decodes the whole body here, then disconnects, whereas NoHttp's executor
        // returns the connected stream so the request can parse it later.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            String type = connection.getContentType();
            int at = type == null ? -1 : type.toLowerCase().indexOf("charset=");
            Charset charset = at < 0 ? StandardCharsets.UTF_8 : Charset.forName(type.substring(at + 8).split(";")[0].replace("\"", "").trim());
            return new String(body.toByteArray(), charset);
        } finally {
            connection.disconnect();
        }
    }
}
