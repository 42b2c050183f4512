package app.base;

/**
 * Stateless base of the screen helpers that take their screen in the constructor and keep
 * nothing of it.
 */
public class BaseCallback {
}
