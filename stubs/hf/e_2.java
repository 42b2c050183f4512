/*
 * Stand-in for TUIKit's TUICore login helpers (TUILogin/TUICore, obfuscated as hf.*; not published on
 * Maven Central), as app/im/ImSession uses them. TUILogin's logged-in user id ("" when none).
 */
package hf;

public class e_2 {
    public static String c = "";
}
