package com.live.imageload.my_glide_load;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import i4.k_2;

/**
 * Extends the raw RequestBuilder, so the superclass never checks TranscodeType. Every override
 * casts the inherited result back to GlideRequestBuilder. That cast throws ClassCastException if a
 * superclass call returns another builder type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    @NonNull
    @Override
    public BaseRequestOptions transform(@NonNull Transformation[] transformations) {
        return (GlideRequestBuilder) super.transform(transformations);
    }

    @NonNull
    @Override
    public BaseRequestOptions E(boolean flag) {
        return (GlideRequestBuilder) super.E(flag);
    }

    @NonNull
    @Override
    public RequestBuilder F(@NonNull RequestListener listener) {
        return (GlideRequestBuilder) super.F(listener);
    }

    @NonNull
    @Override
    public RequestBuilder G_2(@NonNull BaseRequestOptions options) {
        return (GlideRequestBuilder) super.G_2(options);
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable Object model) {
        // Both load overloads route the model through O instead of super.load.
        return (GlideRequestBuilder) O(model);
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable String string) {
        return (GlideRequestBuilder) O(string);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> transition(@NonNull RequestListener<TranscodeType> listener) {
        // Despite the name, this only registers the listener through F. It is the same call as
        // F(listener).
        return (GlideRequestBuilder) super.F(listener);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull k_2 value) {
        // Typed alias of g(value), with no other effect.
        return (GlideRequestBuilder) super.g(value);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> overrideSquare(int size) {
        // Typed alias of i(size), with no other effect.
        return (GlideRequestBuilder) super.i(size);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> l(boolean flag) {
        return (GlideRequestBuilder) super.l(flag);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        // Typed alias of override(width, height).
        return (GlideRequestBuilder) super.override(width, height);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> r(int value) {
        return (GlideRequestBuilder) super.r(value);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> s(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.s(drawable);
    }

    @NonNull
    @Override
    public BaseRequestOptions apply(@NonNull BaseRequestOptions options) {
        // apply is routed to G_2, so apply and G_2 behave the same here.
        return (GlideRequestBuilder) super.G_2(options);
    }

    @NonNull
    @Override
    public BaseRequestOptions d() {
        return (GlideRequestBuilder) super.d();
    }

    @NonNull
    @Override
    public BaseRequestOptions e_5() {
        // Returns clone(), which already carries the GlideRequestBuilder type.
        return clone();
    }

    @NonNull
    @Override
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public BaseRequestOptions g(@NonNull k_2 value) {
        return (GlideRequestBuilder) super.g(value);
    }

    @NonNull
    @Override
    public BaseRequestOptions h(@NonNull p4.k_2 value) {
        return (GlideRequestBuilder) super.h(value);
    }

    @NonNull
    @Override
    public BaseRequestOptions i(int value) {
        return (GlideRequestBuilder) super.i(value);
    }

    @NonNull
    @Override
    public BaseRequestOptions k() {
        // As in GlideRequestOptions.k(), this sets u directly and returns this without calling
        // super.k().
        u = true;
        return this;
    }

    @NonNull
    @Override
    public BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @NonNull
    @Override
    public BaseRequestOptions n() {
        return (GlideRequestBuilder) super.n();
    }

    @NonNull
    @Override
    public BaseRequestOptions o() {
        return (GlideRequestBuilder) super.o();
    }

    @NonNull
    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @NonNull
    @Override
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @NonNull
    @Override
    public BaseRequestOptions set(@NonNull Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @NonNull
    @Override
    public BaseRequestOptions w(@NonNull g4.c_2 value) {
        return (GlideRequestBuilder) super.w(value);
    }

    @NonNull
    @Override
    public BaseRequestOptions sizeMultiplier(float f) {
        return (GlideRequestBuilder) super.sizeMultiplier(f);
    }

    @NonNull
    @Override
    public BaseRequestOptions y(boolean flag) {
        return (GlideRequestBuilder) super.y(flag);
    }

    @NonNull
    @Override
    public BaseRequestOptions transform(@NonNull Transformation transformation) {
        // Uses the two-argument transform overload with true, not super.transform(transformation).
        return (GlideRequestBuilder) transform(transformation, true);
    }
}
