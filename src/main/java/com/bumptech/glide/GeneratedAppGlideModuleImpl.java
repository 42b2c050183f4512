/*
 * Passes Glide's configuration hooks to a single MyGlideModule created once in the constructor, so
 * options, registered components and manifest parsing all follow that module. It excludes no
 * modules. It supplies the factory Glide uses to build request managers, so each one created is an
 * AppRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.live.imageload.my_glide_load.MyGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for MyGlideModule (Glide finds it by this name):
 * applies the module's options and makes Glide.with(...) return app.glide.AppRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule
{
    private final MyGlideModule appGlideModule;

    /**
     * The context parameter is not read here; the module is built with its no-argument
     * constructor.
     */
    public GeneratedAppGlideModuleImpl(Context context)
    {
        appGlideModule = new MyGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder)
    {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry)
    {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled()
    {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses()
    {
        // An empty set means no module is skipped, should manifest parsing be enabled by the
        // module above.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory()
    {
        // Called by Glide for each lifecycle it manages; the four arguments are passed through
        // unchanged to the AppRequestManager constructor.
        return (glide, lifecycle, treeNode, context) -> new app.glide.AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
