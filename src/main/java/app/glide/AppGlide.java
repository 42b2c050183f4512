/*
 * Gives typed entry points to Glide: each with() forwards to Glide.with and casts the result to
 * AppRequestManager, so the cast throws unless Glide builds that type.
 */
package app.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The GlideApp Glide's annotation processor generates for MyGlideModule.
 */
public final class AppGlide
{
    public static AppRequestManager with(@NonNull Context context)
    {
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager with(@NonNull View view)
    {
        return (AppRequestManager) Glide.with(view);
    }
}
