package base;

/** Another name of {@link storage.AppContext}. */
public class AppContext extends storage.AppContext {
}
