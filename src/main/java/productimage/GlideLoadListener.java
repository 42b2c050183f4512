/*
 * Glide request listener for ImageLoader's two-pass load. When a low-resolution pass with fadeIn
 * succeeds, it waits 200 ms on a new thread, clears both flags on the shared Builder, then posts
 * Builder.reload on the main handler to load the full image into the same view. A failure also
 * posts reload with the flags unchanged. Because reload is not cache-only, that retries the
 * low-resolution url over the network. Both callbacks return false, so Glide still applies the
 * result or error to the target itself.
 */
package productimage;

import android.widget.ImageView;

import logging.Logger2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.product.show.MyApp;

/*
 * 图片加载监听器
 * */
public class GlideLoadListener implements RequestListener
{
    /**
     * The same Builder that started the load; the worker thread below changes its flags.
     */
    public final ImageLoader.Builder builder;
    public final ImageView imageView;

    public GlideLoadListener(ImageLoader.Builder builder, ImageView imageView)
    {


        this.builder = builder;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource)
    {
        // Posted so the new load starts after this callback has returned.
        MyApp.handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                ImageLoader.Builder.reload(builder, imageView);
            }
        });
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
    {

        // fadeIn is set only for the cache-only preview pass; without it a successful load ends
        // here.
        if (builder.fadeIn)
        {
            //200毫秒后，更新高清图片
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // A short pause so the preview shows before the full-resolution request
                        // replaces it.
                        Thread.sleep(200);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    //更新待加载的链接，并加载高清图片
                    builder.fadeIn = false;
                    // With lowResolution cleared, resolveUrl gives the /h form on the reload.
                    builder.lowResolution = false;
                    MyApp.handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ImageLoader.Builder.reload(builder, imageView);
                        }
                    });
                    Logger2.log("ProductShow","更新质量");
                }
            }).start();
        }
        return false;
    }
}
