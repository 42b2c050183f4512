package callback;

/**
 * The pay flow's context object, passed through to the stores and reporters it reaches. It has no
 * members of its own.
 */
public interface PayCallback {
}
