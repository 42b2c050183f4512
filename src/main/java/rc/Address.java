package rc;

/** The delivery address under the name ProductDetail uses; see {@link model.Address}. */
public class Address extends model.Address {
    public Address() {
    }

    /** The address as the order form keeps it (ProductDetail.receiptInfo). */
    public Address(model.Address address) {
        super(address);
    }
}
