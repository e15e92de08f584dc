package com.pritania.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {
    public static void loadImgByUrl(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Loads the image at a tiny size and stretches it, which blurs it. */
    public static void loadBlurImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).override(16, 16).into(imageView);
    }
}
