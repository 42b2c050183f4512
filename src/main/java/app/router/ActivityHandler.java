package app.router;

/**
 * Marks a class whose {@link ActivityRoute} methods Router calls by reflection, only for an
 * Activity context. Each such method takes (Context, String action) and returns an Action.
 */
public interface ActivityHandler {
}
