/*
 * Identifies a decoded, transformed resource for caching by combining the source key, signature,
 * target size, transformation, decoded class and options. updateDigest feeds these into a
 * MessageDigest in a fixed order. It borrows an 8-byte scratch array from the array pool and hands
 * it back when done. equals and hashCode use the same fields, so in-memory lookups agree with each
 * other on which keys match.
 */
package com.bytedance.bdtracker;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements DigestKey {
    /**
     * Caches the UTF-8 bytes of each resource class name, with a capacity argument of 50, so
     * repeated digests skip the string encoding.
     */
    public static final LruMemoryCache<Class<?>, byte[]> resourceClassBytesCache =
            new LruMemoryCache<>(50L);

    public final Options options;
    public final MarkerType byteArrayPool;
    public final int width;
    public final int height;
    public final Class<?> resourceClass;
    public final Transformation<?> transformation;
    public final DigestKey signature;
    public final DigestKey sourceKey;

    public ResourceCacheKey(
            MarkerType arrayPool,
            DigestKey sourceKey,
            DigestKey signature,
            int width,
            int height,
            Transformation<?> appliedTransformation,
            Class<?> decodedResourceClass,
            Options options) {
        this.byteArrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = appliedTransformation;
        this.resourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        byte[] data = (byte[]) ((ArrayPool) byteArrayPool).get(8, byte[].class);
        // Packs width and then height as big-endian ints into the first 8 bytes; for 100 by 200
        // that gives 00 00 00 64 00 00 00 C8.
        ByteBuffer.wrap(data).putInt(width).putInt(height).array();

        // The digest order is part of the key: reordering these updates changes every digest and
        // therefore every stored cache key.
        signature.updateDigest(messageDigest);
        sourceKey.updateDigest(messageDigest);
        messageDigest.update(data);
        // A null transformation contributes nothing to the digest.
        if (transformation != null) {
            transformation.updateDigest(messageDigest);
        }

        options.updateDigest(messageDigest);

        byte[] resourceClassBytes = resourceClassBytesCache.get(resourceClass);
        if (resourceClassBytes == null) {
            resourceClassBytes = resourceClass.getName().getBytes(DigestKey.charsetUtf8);
            resourceClassBytesCache.put(resourceClass, resourceClassBytes);
        }
        messageDigest.update(resourceClassBytes);

        ((ArrayPool) byteArrayPool).put(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // The byte array pool is not compared, so keys built with different pools but equal
            // fields are equal.
            return height == other.height
                    && width == other.width
                    && ObjectUtils.nullSafeEquals(transformation, other.transformation)
                    && resourceClass.equals(other.resourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes a 31-multiplier hash over the same fields that equals compares; a null
        // transformation is skipped rather than hashed.
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + resourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ResourceCacheKey{"
                + "sourceKey="
                + sourceKey
                + ", signature="
                + signature
                + ", width="
                + width
                + ", height="
                + height
                + ", decodedResourceClass="
                + resourceClass
                + ", transformation='"
                + transformation
                + '\''
                + ", options="
                + options
                + '}';
    }
}
