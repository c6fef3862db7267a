/*
 * Glide model loader for file, android.resource and content Uris. Each nested factory plays two
 * roles: as ModelLoaderFactory its build wraps itself in a UriLoader, and as DataFetcherFactory it
 * creates the fetcher that buildLoadData asks for. The factory alone therefore decides whether an
 * InputStream, ParcelFileDescriptor or AssetFileDescriptor is produced, while handles decides
 * which Uris reach buildLoadData.
 */
package com.bytedance.bdtracker;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Unmodifiable, so the accepted schemes cannot change at run time; the HashSet gives
     * constant-time lookups.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(
                    Arrays.asList(
                            ContentResolver.SCHEME_FILE,
                            ContentResolver.SCHEME_ANDROID_RESOURCE,
                            ContentResolver.SCHEME_CONTENT)));

    public final DataFetcherFactory<Data> factory;

    public UriLoader(DataFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height,
                                               Options options) {
        // The Uri alone is the cache key; width, height and options are ignored, so different
        // requested sizes share one source key.
        return new LoadData<>(new ObjectKey(uri), factory.createFetcher(uri));
    }

    @Override
    public boolean handles(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Creates a data fetcher for a given {@link android.net.Uri}.
     *
     * @param <Data> The type of data that will be loaded for the given {@link android.net.Uri}
     *               (e.g. InputStream).
     */
    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(Uri uri);
    }

    /**
     * Factory for loading {@link InputStream InputStreams} from {@link android.net.Uri}s.
     */
    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> createFetcher(Uri uri) {
            return new InputStreamFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Passes itself as the DataFetcherFactory, so the loader it builds yields InputStream
            // fetchers that use this factory's ContentResolver.
            return new UriLoader<>(this);
        }

    }

    /**
     * Factory for loading {@link ParcelFileDescriptor ParcelFileDescriptors} from {@link
     * android.net.Uri}s.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new ParcelFileDescriptorFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Passes itself in, so the built loader yields ParcelFileDescriptor fetchers.
            return new UriLoader<>(this);
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from {@link android.net.Uri}s.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileDescriptorFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Passes itself in, so the built loader yields AssetFileDescriptor fetchers.
            return new UriLoader<>(this);
        }
    }
}
