/*
 * Shared static theme values: colors parsed once from hex strings when the class loads, plus an
 * animation duration. All fields are public and non-final.
 */
package app.theme;

import android.graphics.Color;

/**
 * 定义应用主题的颜色等常量。
 */
public class ThemeColors {

    /**
     * 暗黑背景颜色
     */
    public static int darkBackground = Color.parseColor("#121212");

    public static int animationDuration = 300;

    /**
     * 带透明度的黑色
     */
    public static int overlayColor = Color.parseColor("#55000000");

    /**
     * 半透明黑色
     */
    public static int dimColor = Color.parseColor("#7F000000");
}
