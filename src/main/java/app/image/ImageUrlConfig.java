/*
 * Holds a single shared instance in a public static field, unset until assigned.
 */
package app.image;

/**
 * Image URL settings, created on first use by ImageLoader.Builder.resolveUrl.
 */
public class ImageUrlConfig
{
    public static ImageUrlConfig instance;
}
