/*
 * Loads a URL into an ImageView through Glide.
 */
package com.raltaro.kangmeishangjiash.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageManager {

    private static ImageManager instance;

    private ImageManager() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
