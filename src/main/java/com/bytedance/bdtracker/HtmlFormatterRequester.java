/*
 * Downloads a page on a background thread through PageRequest, then splits its html into an
 * ordered list of text and picture items on the main looper. Message what 0 carries the page body,
 * and any other value carries an error string that goes straight to the callback.
 */
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.fenvorix.easyplayer.model.FormatData;

import java.util.ArrayList;
import java.util.List;

public class HtmlFormatterRequester {

    public void formatPage(String url, HtmlFormatterCallback callback) {
        PageRequest request = new PageRequest();
        request.setUrl(url);
        // The handler is bound to the main looper, so the parsing and the callback run on the UI
        // thread while the download does not.
        request.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 0) {
                    callback.onError((String) msg.obj);
                    return;
                }
                // Text between pictures becomes one text item, each picture one picture item.
                List<FormatData> list = new ArrayList<>();
                // Parsing into a Spanned turns each img tag into an ImageSpan whose source is the
                // tag's src.
                Spanned spanned = Html.fromHtml((String) msg.obj, Html.FROM_HTML_MODE_LEGACY);
                // start marks where the next text run begins, which is the end of the previous
                // picture or 0 at first.
                int start = 0;
                for (ImageSpan image : spanned.getSpans(0, spanned.length(), ImageSpan.class)) {
                    addText(list, spanned.subSequence(start, spanned.getSpanStart(image)).toString());
                    // Type 1 marks a picture item, with only the picture part set.
                    list.add(new FormatData(1, null, new FormatData.FormatPicture(image.getSource())));
                    start = spanned.getSpanEnd(image);
                }
                // This adds the text after the last picture, or the whole page when there are no
                // pictures.
                addText(list, spanned.subSequence(start, spanned.length()).toString());
                callback.onSuccess(list);
            }
        });
        request.execute();
    }

    public static void addText(List<FormatData> list, String text) {
        // Blank runs are skipped and kept runs are trimmed, so whitespace between two adjacent
        // pictures adds no item; type 0 marks text.
        if (!text.trim().isEmpty()) {
            list.add(new FormatData(0, new FormatData.FormatString(text.trim()), null));
        }
    }
}
