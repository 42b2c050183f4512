package app.common;

import util.DensityUtils;

/** Another name of {@link DensityUtils}. */
public class DisplayUtils extends DensityUtils {
}
