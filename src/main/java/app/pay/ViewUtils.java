package app.pay;

/** The child-view lookup of {@link CollectionUtils} under the name some callers use. */
public class ViewUtils extends CollectionUtils {
}
