package contract;

/** Marker of the address list screen; the presenter casts it to AddressListActivity. */
public interface AddressListView {
}
