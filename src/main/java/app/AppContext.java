package app;

/** Another name of {@link storage.AppContext}. */
public class AppContext extends storage.AppContext {
}
