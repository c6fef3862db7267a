package com.bytedance.bdtracker;

public final class GifOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.withDefault("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.withDefault("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
                    Boolean.valueOf(false));
}
