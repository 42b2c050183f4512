package com.live.imageload.my_glide_load;

import android.content.Context;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Kept so code shrinking does not strip or rename this AppGlideModule subclass.
 */
@Keep
public class MyGlideModule extends AppGlideModule {
    private static final int HEAP_320 = 320 * 1024 * 1024;
    private static final int HEAP_256 = 256 * 1024 * 1024;
    private static final int HEAP_192 = 192 * 1024 * 1024;
    private static final int HEAP_128 = 128 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        // The screens count has to be set before the calculator is built from this builder, because
        // the cache size is read from that calculator on the next lines.
        calculatorBuilder.setMemoryCacheScreens(2.0f);
        MemorySizeCalculator calculator = calculatorBuilder.build();
        // Replaces the default memory cache with an LRU cache of the calculated size.
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
