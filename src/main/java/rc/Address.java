package rc;

/** The delivery address under the name ProductDetail uses; see {@link model.Address}. */
public class Address extends model.Address {
}
