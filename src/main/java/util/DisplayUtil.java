package util;

/** Another name of {@link DensityUtils}. */
public class DisplayUtil extends DensityUtils {
}
