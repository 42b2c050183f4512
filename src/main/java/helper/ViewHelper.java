package helper;

import app.pay.CollectionUtils;

/** The child-view lookup of {@link CollectionUtils} (findView) under the name some callers use. */
public class ViewHelper extends CollectionUtils {
}
