package productimage;

/**
 * Other name of GlideImageEngine; ImageEngineFactory.create() is the shared engine.
 */
public class ImageEngineFactory extends GlideImageEngine
{
}
