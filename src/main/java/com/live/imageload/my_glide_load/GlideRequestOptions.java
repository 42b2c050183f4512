/*
 * Extends Glide's RequestOptions so that option chains built apart from any request keep the
 * GlideRequestOptions type; each method calls the inherited one and casts its result back. The
 * finished object can be passed to GlideRequestBuilder.apply, which accepts any
 * BaseRequestOptions. No fields are added, so all state is held by the base class.
 */
package com.live.imageload.my_glide_load;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unchecked")
public final class GlideRequestOptions extends RequestOptions {

    @NonNull
    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        // The cast relies on the base returning an object of this class, and every method below
        // follows the same pattern.
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @NonNull
    public GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        // This goes straight to super.apply rather than through the apply override below. Both
        // give the same result now, but a change made to apply will not reach applyOptions.
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @NonNull
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy value) {
        return (GlideRequestOptions) super.diskCacheStrategy(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy value) {
        return (GlideRequestOptions) super.downsample(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions error(int value) {
        return (GlideRequestOptions) super.error(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        // With flag true the load does not fetch from the source when nothing is cached.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public GlideRequestOptions placeholder(int value) {
        return (GlideRequestOptions) super.placeholder(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Y ties the value's type to the option's type, and the compiler checks it.
        return (GlideRequestOptions) super.set(option, value);
    }

    @NonNull
    @Override
    public GlideRequestOptions signature(@NonNull Key value) {
        return (GlideRequestOptions) super.signature(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions sizeMultiplier(float f) {
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @NonNull
    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        // true bypasses only the memory cache; the disk cache is governed separately by
        // diskCacheStrategy.
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @NonNull
    @Override
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Only this single-transformation form is narrowed. The inherited varargs transform is not
        // overridden here, so it returns the plain RequestOptions type.
        return (GlideRequestOptions) super.transform(transformation);
    }
}
