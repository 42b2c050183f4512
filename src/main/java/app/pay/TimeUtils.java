package app.pay;

/** The time formatting of {@link AndroidUtils} under the name some callers use. */
public class TimeUtils extends AndroidUtils {
}
