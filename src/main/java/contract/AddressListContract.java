/*
 * Lists what the address screen calls on its presenter: switching mode, loading, opening, ticking,
 * confirming, deleting and setting the default. refresh and reload are defaults that only forward
 * to setDefaultAddress and deleteAddress, so an implementer supplies the long-named methods.
 */
package contract;

/**
 * The address list presenter (app.product.presenter.AddressListPresenter). The list screen's two
 * edit-mode buttons reach it as refresh (设为默认) and reload (删除).
 */
public interface AddressListContract {

    /**
     * AddressHolder and AddressListActivity read this to decide tick visibility and how a tap is
     * handled.
     */
    boolean isEditMode();

    void setEditMode(boolean editMode);

    /** Opens the address at pos in the edit screen. */
    void openAddress(int pos);

    void loadAddresses();

    /** Deletes the selected address. */
    void deleteAddress();

    /** Makes the selected address the default. */
    void setDefaultAddress();

    /** Ticks or unticks the address at pos (edit mode). */
    void selectAddress(int pos);

    /** Hands the address at pos back to the screen that asked for one (select mode). */
    void confirmAddress(int pos);

    /** The 设为默认 button. */
    default void refresh() {
        setDefaultAddress();
    }

    /** The 删除 button. */
    default void reload() {
        deleteAddress();
    }
}
