package common;

import util.DensityUtils;

/** Another name of {@link DensityUtils}. */
public class DisplayUtil extends DensityUtils {
}
