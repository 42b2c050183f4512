/*
 * Stand-in for com.yzq.zxinglibrary.common.Constant of the yzq zxing library
 * (com.github.yuzhiqiang1993:zxing, not on Maven Central): the result extra the scanner returns.
 */
package com.yzq.zxinglibrary.common;

public class Constant {
    /** The scanner's result Intent carries the decoded text under this key. */
    public static final String CODED_CONTENT = "codedContent";
}
