package com.live.imageload.my_glide_load;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import g4.c_2;

import i4.k_2;

/**
 * Every override casts the superclass result back to GlideRequestOptions so chained calls keep
 * this type. The cast throws ClassCastException if an inherited call returns a different options
 * type. Raw superclass types are the reason for the suppressed warnings.
 */
@SuppressWarnings("unchecked")
public final class GlideRequestOptions extends RequestOptions {

    @NonNull
    @Override
    public BaseRequestOptions E(boolean flag) {
        return (GlideRequestOptions) super.E(flag);
    }

    /**
     * Same as apply(options), but typed to GlideRequestOptions so callers need no cast.
     */
    @NonNull
    public GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public BaseRequestOptions apply(@NonNull BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Clones through the superclass e_5() rather than Object.clone(), then casts to this
        // class.
        return (GlideRequestOptions) super.e_5();
    }

    @NonNull
    @Override
    public BaseRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @NonNull
    @Override
    public BaseRequestOptions e_5() {
        return (GlideRequestOptions) super.e_5();
    }

    @NonNull
    @Override
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public BaseRequestOptions g(@NonNull k_2 value) {
        return (GlideRequestOptions) super.g(value);
    }

    @NonNull
    @Override
    public BaseRequestOptions h(@NonNull p4.k_2 value) {
        return (GlideRequestOptions) super.h(value);
    }

    @NonNull
    @Override
    public BaseRequestOptions i(int value) {
        return (GlideRequestOptions) super.i(value);
    }

    @NonNull
    @Override
    public BaseRequestOptions k() {
        // Sets u directly and returns this without calling super.k(), so nothing else the
        // superclass version does happens here.
        u = true;
        return this;
    }

    @NonNull
    @Override
    public BaseRequestOptions l(boolean flag) {
        return (GlideRequestOptions) super.l(flag);
    }

    @NonNull
    @Override
    public BaseRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @NonNull
    @Override
    public BaseRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @NonNull
    @Override
    public BaseRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @NonNull
    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public BaseRequestOptions r(int value) {
        return (GlideRequestOptions) super.r(value);
    }

    @NonNull
    @Override
    public BaseRequestOptions s(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.s(drawable);
    }

    @NonNull
    @Override
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    public BaseRequestOptions set(@NonNull Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @NonNull
    @Override
    public BaseRequestOptions w(@NonNull c_2 value) {
        return (GlideRequestOptions) super.w(value);
    }

    @NonNull
    @Override
    public BaseRequestOptions sizeMultiplier(float f) {
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @NonNull
    @Override
    public BaseRequestOptions y(boolean flag) {
        return (GlideRequestOptions) super.y(flag);
    }

    @NonNull
    @Override
    public BaseRequestOptions transform(@NonNull Transformation transformation) {
        // Goes through the two-argument transform overload with true, not through
        // super.transform(transformation).
        return (GlideRequestOptions) transform(transformation, true);
    }
}
