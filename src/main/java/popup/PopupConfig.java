package popup;

/**
 * The same popup options as {@link PopupOptions}, under the name MainActivity uses.
 */
public class PopupConfig extends PopupOptions {
}
