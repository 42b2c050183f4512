/*
 * Builds and starts Glide image loads into views, turning image keys into server URLs. A Builder
 * collects the url and the size and placeholder options. into picks a request manager from the
 * context, FragmentActivity or view, whichever is set first, then starts the load. Existing local
 * paths load as they are; other urls get a /l or /h suffix by resolution. With both fadeIn and
 * lowResolution set, the load is cache-only and a GlideLoadListener later calls reload for the
 * full image. Screen size is read once into static fields and used to shrink oversized target
 * images.
 */
package productimage;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.config.ServerUrlProvider;
import app.glide.AppGlide;
import app.glide.AppRequestManager;
import app.image.ImageUrlConfig;
import logging.Logger2;
import app.market.Image;
import app.pay.StringUtils;
import app.pay.Strings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.live.imageload.my_glide_load.GlideRequestBuilder;

import java.io.File;
import java.util.Objects;

public class ImageLoader
{
    /**
     * -1 until initScreenSize first runs with a non-null context; nothing in this class resets it
     * afterwards.
     */
    public static int screenWidth=-1;
    public static int screenHeight=-1;
    public static class Builder
    {


        /**
         * Together with lowResolution it selects the cache-only preview branch in into;
         * GlideLoadListener clears both flags after that pass succeeds.
         */
        public boolean fadeIn = false;
        public boolean lowResolution = false;
        /**
         * Checked first when picking a request manager; into and reload fill it from fragment or
         * view when it is unset.
         */
        public Context context;
        //加载链接
        public String url;
        public int placeholder;//图片未知时占位符
        /**
         * Optional image metadata whose width and height drive the screen-size cap in into.
         */
        public Image target;
        /*
         * 占用原有图片的占位符
         */
        public boolean useViewPlaceholder = false;
        public FragmentActivity fragment;
        public View view;
        /**
         * -1 marks the size as unset for the screen-size check in into; the values go to Glide's
         * override as they are.
         */
        public int width = -1;
        public int height = -1;
        /** Crops the image to fill the view; set by Request.centerCrop. */
        public boolean centerCrop = false;

        public Builder(FragmentActivity fragment)
        {
            this.fragment = fragment;
        }

        public Builder(View view)
        {
            super();
            this.view = view;
        }

        /**
         * Loads with the given context; view may be null.
         */
        public Builder(Context context, View view)
        {
            this.context = context;
            this.view = view;
        }

        /** Same as setUrl. */
        public Builder load(String url)
        {
            return setUrl(url);
        }

        /** Loads without the low-resolution fade-in pass. */
        public Builder disableFade()
        {
            this.fadeIn = false;
            return this;
        }

        /**
         * Gives the /l url with fade-in off, so into does a plain load of the low-resolution image
         * rather than the cache-only pass.
         */
        public Builder useLowResolution()
        {
            this.lowResolution = true;
            this.fadeIn = false;
            return this;
        }

        /**
         * Repeats into's load for an existing Builder, as GlideLoadListener does. It uses only the
         * url, resolution flag and size: no placeholder, listener or centerCrop, and GIF animation
         * is turned off.
         */
        public static void reload(Builder builder, ImageView view)
        {
            if (view == null)
            {
                return;
            }
            // Source order is explicit context, then FragmentActivity, then view; a destroyed
            // Activity leaves the manager null, and then nothing loads.
            AppRequestManager requestManager = null;
            if (builder.context != null)
            {
                if (isActivityAlive(builder.context))
                {
                    requestManager = (AppRequestManager) Glide.with(builder.context);
                }

            }
            else if (builder.fragment != null)
            {
                // Stored so that later calls on this Builder take the context branch.
                builder.context = builder.fragment;
                if (isActivityAlive(builder.fragment))
                {
                    requestManager = (AppRequestManager) Glide.get(Objects.requireNonNull(
                            builder.fragment,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                    )).getRequestManagerRetriever().get(builder.fragment);
                }
            }
            else if (builder.view != null)
            {
                builder.context = builder.view.getContext();
                if (isActivityAlive(builder.context))
                {
                    requestManager = AppGlide.with(builder.view);
                }
            }

            initScreenSize(builder.context);

            GlideRequestBuilder drawableTypeRequest = null;
            if (requestManager != null && builder.context != null)
            {


                // When StringUtils.isEmpty holds, the url goes to Glide unchanged and the file
                // check is skipped.
                if (StringUtils.isEmpty(builder.url))
                {
                    drawableTypeRequest = requestManager.load(builder.url);
                }
                else
                {
                    // An existing local path loads directly; anything else gets the suffix from
                    // resolveUrl.
                    File file = new File(builder.url);
                    if (file.exists())
                    {
                        if (builder.url == null)
                        {
                            builder.url = "";
                        }
                        Logger2.log("ProductShow","ImageLoaderUtils File Image Url:" + builder.url);
                        drawableTypeRequest = requestManager.load(builder.url);
                    }
                    else
                    {
                        String realUrl = builder.resolveUrl();
                        Logger2.log("ProductShow","ImageLoaderUtils Load Image Url:" + realUrl);
                        drawableTypeRequest = requestManager.asDrawable().load(realUrl);
                    }
                }
                drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                drawableTypeRequest.override(builder.width,builder.height).set(GifOptions.DISABLE_ANIMATION, true).into(view);

            }


        }

        /**
         * Starts the load into view; it returns without loading when view is null or no live
         * context is found.
         */
        public void into(ImageView view)
        {
            if (view == null)
            {
                return;
            }

            AppRequestManager requestManager = null;
            if (context != null)
            {
                if (isActivityAlive(context))
                {
                    requestManager = (AppRequestManager) Glide.with(context);
                }

            }
            else if (fragment != null)
            {
                context = fragment;
                if (isActivityAlive(fragment))
                {
                    requestManager = (AppRequestManager) Glide.get(Objects.requireNonNull(
                            fragment,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                    )).getRequestManagerRetriever().get(fragment);
                }
            }
            else if (this.view != null)
            {
                context = this.view.getContext();
                if (isActivityAlive(context))
                {
                    requestManager = AppGlide.with(this.view);
                }
            }





            initScreenSize(context);

            // Applies only when no size was set and the target is larger than the screen. Width
            // becomes screenWidth and height keeps the aspect ratio: a 2160x3840 target on a
            // 1080-wide screen gives ratio 2.0, so 1080x1920. These fields persist for a later
            // reload.
            if (height == -1 && width == -1 && target != null && (target.getWidth() > screenWidth || target.getHeight() > screenHeight))
            {
                //调整宽高
                width = screenWidth;
                height = (int) (target.getHeight() / ((float) target.getWidth() / (float) screenWidth));
            }

            GlideRequestBuilder drawableTypeRequest = null;
            if (requestManager != null && context != null)
            {

                if (StringUtils.isEmpty(this.url))
                {
                    drawableTypeRequest = requestManager.load(this.url);
                }
                else
                {

                    File file = new File(this.url);
                    if (file.exists())
                    {
                        if (this.url == null)
                        {
                            this.url = "";
                        }
                        Logger2.log("ProductShow","ImageLoaderUtils File Image Url:" + this.url);
                        drawableTypeRequest = requestManager.load(this.url);
                    }
                    else
                    {
                        String realUrl = resolveUrl();
                        Logger2.log("ProductShow","ImageLoaderUtils Load Image Url:" + realUrl);
                        drawableTypeRequest = requestManager.asDrawable().load(realUrl);
                    }

                }
                drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                if (centerCrop)
                {
                    drawableTypeRequest.centerCrop();
                }

                // Preview pass, cache only. A cache miss reaches GlideLoadListener.onLoadFailed,
                // which posts reload to fetch over the network.
                if (fadeIn && lowResolution)
                {
                    drawableTypeRequest.onlyRetrieveFromCache(true)
                            .override(width, height)
                            .placeholder(placeholder)
                            .listener(new GlideLoadListener(this, view))
                            .into(view);
                }
                else if (useViewPlaceholder)   //占领原有占位符
                {
                    // Uses the view's current drawable as placeholder so the old image stays until
                    // the new one is ready.
                    drawableTypeRequest.error(0).override(width, height).placeholder(view.getDrawable()).set(GifOptions.DISABLE_ANIMATION,true).into(view);
                }
                else
                {

                    // This branch also uses the view's drawable, so the placeholder field takes
                    // effect only in the preview pass.
                    drawableTypeRequest.error(0).override(this.width, this.height).placeholder(view.getDrawable()).into(view);
                }

            }
        }

        /**
         * Selects the branch that keeps the view's drawable and stops GIF animation. Clearing
         * lowResolution makes the url the /h form.
         */
        public Builder keepPlaceholder()
        {
            this.lowResolution = false;
            this.fadeIn = false;
            useViewPlaceholder = true;
            return this;
        }

        public Builder setUrl(String url)
        {
            // url holds the form expanded by buildUrl from here on, not the raw key.
            this.url = ImageLoader.buildUrl(url);
            return this;
        }

        /**
         * Appends /l when lowResolution is set and /h otherwise: with lowResolution, a url ending
         * in /files/abc becomes .../files/abc/l. ImageUrlConfig's shared instance is created first
         * if it is absent.
         */
        public final String resolveUrl()
        {
            if (ImageUrlConfig.instance == null)
            {
                ImageUrlConfig.instance = new ImageUrlConfig();
            }
            if (lowResolution)
            {
               return url + "/l";
            }
            else
            {
               return url + "/h";
            }
        }
    }
    /**
     * A new ServerUrlProvider is made on each call and asked with null.
     */
    public static String buildUrl(String url)
    {
        // Images are the server's uploads, served under <base>/files/<key>.
        return Strings.concat(new ServerUrlProvider().provide(null) + "/files/", url);

    }

    public static void initScreenSize(Context context)
    {
        // Runs once: it returns early when context is null or both sizes are already set.
        if (context == null || ImageLoader.screenWidth != -1 && ImageLoader.screenHeight != -1)
        {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    //判断页面状态是否存活
    public static boolean isActivityAlive(Context activity)
    {
        if (activity == null)
        {
            return false;
        }
        // Only Activity contexts are checked. Any other non-null context, such as an application
        // context or a wrapper around an activity, counts as alive.
        boolean isActivityValid = true;
        if (activity instanceof Activity)
        {
            isActivityValid = !((Activity) activity).isDestroyed();
        }
        return isActivityValid;
    }


    public static Builder builder(View view)
    {

        return new Builder(view);
    }

    /** Same as builder(View). */
    public static Builder create(View view)
    {
        return builder(view);
    }

    /**
     * Returns a Request, whose load and centerCrop both return Request so the chain keeps
     * centerCrop available.
     */
    public static Request with(View view)
    {
        return new Request(view);
    }

    /** Same as buildUrl: the full url of an image key. */
    public static String resolveUrl(String url)
    {
        return buildUrl(url);
    }

    /**
     * A Builder for one plain load: load(url), optionally centerCrop(), then into(view).
     */
    public static class Request extends Builder
    {
        public Request(View view)
        {
            super(view);
        }

        /**
         * The covariant return keeps the Request type when chaining from load.
         */
        @Override
        public Request load(String url)
        {
            super.load(url);
            return this;
        }

        public Request centerCrop()
        {
            this.centerCrop = true;
            return this;
        }
    }


}
