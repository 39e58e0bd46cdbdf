/*
 * Adapts Glide to the picture selector's ImageEngine interface through one shared instance. Every
 * load method takes the same path: it returns at once on a null context, builds a Glide request
 * for the URL, and attaches it only when a view is given. Pause and resume forward to Glide's
 * request manager for the context.
 */
package com.belratec.travelerroute.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.engine.ImageEngine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlideImageEngine implements ImageEngine {
    /**
     * The class keeps no state, so one object serves every caller.
     */
    @NotNull
    public static final GlideImageEngine INSTANCE = new GlideImageEngine();

    @Override
    public void loadAlbumCover(@Nullable Context context, @Nullable String url,
                               @Nullable ImageView imageView) {
        if (context == null) return;
        // Glide.with ties the request to the lifecycle of the given context, and the request does
        // not start until into is called, so a null view means nothing is fetched.
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (imageView == null) return;
        request.into(imageView);
    }

    @Override
    public void loadGridImage(@Nullable Context context, @Nullable String url,
                              @Nullable ImageView imageView) {
        if (context == null) return;
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (imageView == null) return;
        request.into(imageView);
    }

    @Override
    public void loadImage(@Nullable Context context, @Nullable String url,
                          @Nullable ImageView imageView) {
        if (context == null) return;
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (imageView == null) return;
        request.into(imageView);
    }

    @Override
    public void pauseRequests(@Nullable Context context) {
        if (context == null) return;
        // Pauses the requests tracked by this context's request manager; resumeRequests below
        // starts them again.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(@Nullable Context context) {
        if (context == null) return;
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImage(@Nullable Context context, @Nullable ImageView imageView, @Nullable String url, int maxWidth, int maxHeight) {
        if (context == null) return;
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (imageView == null) return;
        request.into(imageView);
    }
}
