/*
 * Turns an in-memory byte array into loadable data. buildLoad pairs a ModelKey made from the array
 * with a fetcher that, inside loadData, runs the bytes through a pluggable decoder and passes the
 * result straight to the callback. The two nested factories supply decoders that yield an
 * InputStream or a ByteBuffer over the same bytes, so one loader class serves both output types.
 */
package com.bytedance.bdtracker;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelDataLoader<byte[], Data> {
    /**
     * Shared by every fetcher this loader builds. It decides both the type that getDataClass
     * reports and how the bytes become that type.
     */
    public final ByteArrayDecoder<Data> decoder;

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] data;
        public final ByteArrayDecoder<Data> decoder;

        /**
         * There is nothing to release or stop, because all work finishes inside loadData, so
         * cleanup and cancel do nothing.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        public ByteArrayFetcher(byte[] bArr, ByteArrayDecoder<Data> byteArrayDecoder) {
            this.data = bArr;
            this.decoder = byteArrayDecoder;
        }

        @Override
        public void loadData(LoadPriority priority, DataFetcher.DataCallback<? super Data> callback) {
            // Decodes and delivers in one step, and the callback runs before loadData returns. An
            // exception from decode reaches the caller of loadData rather than the callback.
            callback.onDataReady(this.decoder.decode(this.data));
        }

        @Override
        public Class<Data> getDataClass() {
            return this.decoder.getDataClass();
        }

        @Override
        public DataSourceType getDataSource() {
            // Reported as LOCAL because the bytes are already in memory.
            return DataSourceType.LOCAL;
        }
    }

    public static class ByteArrayStreamFactory implements LoaderFactory<byte[], InputStream> {
        @Override
        public ModelDataLoader<byte[], InputStream> build(LoaderFactoryContext factoryContext) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream decode(byte[] bArr) {
                    // ByteArrayInputStream reads from the given array itself, so any later change
                    // to the array shows through the stream.
                    return new ByteArrayInputStream(bArr);
                }
            });
        }
    }

    public interface ByteArrayDecoder<Data> {
        Class<Data> getDataClass();

        Data decode(byte[] bArr);
    }

    public ByteArrayLoader(ByteArrayDecoder<Data> byteArrayDecoder) {
        this.decoder = byteArrayDecoder;
    }

    @Override
    public ModelDataLoader.Load<Data> buildLoad(byte[] bArr, int width, int height, LoadOptions options) {
        return new ModelDataLoader.Load<>(new ModelKey(bArr), new ByteArrayFetcher<>(bArr, this.decoder));
    }

    @Override
    public boolean canHandle(byte[] bArr) {
        // Accepts every array, including empty ones; there is no size or content check.
        return true;
    }

    public static class ByteArrayBufferFactory implements LoaderFactory<byte[], ByteBuffer> {
        @Override
        public ModelDataLoader<byte[], ByteBuffer> build(LoaderFactoryContext factoryContext) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer decode(byte[] bArr) {
                    // ByteBuffer.wrap shares the array, with position 0 and limit equal to its
                    // length.
                    return ByteBuffer.wrap(bArr);
                }
            });
        }
    }
}
