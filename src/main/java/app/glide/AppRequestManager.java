/*
 * Makes every request this manager starts a GlideRequestBuilder. as() builds one directly, and
 * asDrawable and load go through RequestManager, which routes them via as(), so their casts hold.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.live.imageload.my_glide_load.GlideRequestBuilder;

/**
 * The GlideRequests Glide's annotation processor generates for MyGlideModule: a RequestManager whose
 * requests are GlideRequestBuilders. Glide.with(...) returns one once GeneratedAppGlideModuleImpl is
 * present.
 */
public class AppRequestManager extends RequestManager
{
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
    {
        // glide and context are fields kept by RequestManager. The builder gets this manager, so
        // its requests follow the manager's lifecycle.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> asDrawable()
    {
        // The cast holds because super.asDrawable() goes through the overridden
        // as(Drawable.class).
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string)
    {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }
}
