/*
 * Loads thumbnail InputStreams for content Uris. canHandle accepts Uris that MediaUris rates as
 * supported and not excluded. buildLoad declines sizes that MediaUris rejects; otherwise it keys
 * the load by the Uri and fetches through ThumbFetcher, which queries the content resolver.
 * StreamFactory builds a new loader from its stored Context.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoader implements ModelDataLoader {

    public final Context context;

    public static class StreamFactory implements LoaderFactory<Uri, InputStream> {

        public final Context context;

        public StreamFactory(Context context2) {
            this.context = context2;
        }

        @Override
        public ModelDataLoader<Uri, InputStream> build(LoaderFactoryContext factoryContext) {
            return new UriStreamLoader(this.context);
        }
    }

    public UriStreamLoader(Context context2) {
        // Keeps the application context rather than the one passed in, so the loader does not hold
        // on to an activity.
        this.context = context2.getApplicationContext();
    }

    @Override
    public ModelDataLoader.Load buildLoad(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        if (!MediaUris.isSupportedSize(width, height)) {
            // Returning null means this loader offers no load for the requested size.
            return null;
        }
        return new ModelDataLoader.Load<>(new ModelKey(uri), ThumbFetcher.create(this.context, uri, new ThumbFetcher.ImageQuery(this.context.getContentResolver())));
    }

    @Override
    public boolean canHandle(Object model) {
        Uri uri = (Uri) model;
        return MediaUris.isSupportedUri(uri) && !MediaUris.isExcludedUri(uri);
    }
}
