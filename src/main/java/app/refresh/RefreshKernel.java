package app.refresh;

/**
 * The layout side handed to a header or footer in {@link RefreshComponent#onInitialized}. The
 * components here draw their own states from the component callbacks, so it declares nothing.
 */
public interface RefreshKernel {
}
