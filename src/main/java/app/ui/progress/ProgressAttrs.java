/*
 * Holds a shared constant array of ten integer ids.
 */
package app.ui.progress;

public final class ProgressAttrs {
    public static final int[] colorSchemeAttrs = {2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969777, 2130969779,
            2130969780, 2130969781, 2130969782};
}
