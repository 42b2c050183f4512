package app.pay;

public final class StringBuilders {
    /** The builder is returned unfinished, as {@link StringBuilderFactory#newStringBuilder}. */
    public static StringBuilder newBuilder(int capacity, String s1, String s2, String s3, String s4) {
        return StringBuilderFactory.newStringBuilder(capacity, s1, s2, s3, s4);
    }
}
