package app.router;

/**
 * Marks a class whose {@link UrlRoute} methods Router calls by reflection. Each such method takes
 * (Context, String action) and returns an Action.
 */
public interface ActionHandler {
}
