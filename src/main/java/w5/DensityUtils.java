package w5;

/** Another name of {@link util.DensityUtils}. */
public class DensityUtils extends util.DensityUtils {
}
