package app.setup;

/**
 * A screen's initialiser role; nothing is asked of it.
 */
public interface Initializer {
}
