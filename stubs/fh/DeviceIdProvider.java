// Stand-in for the MSA OAID SDK's vendor-provider interface (obfuscated into the short package "fh"),
// not served by a public registry.
package fh;

import android.content.Context;

/**
 * One vendor's device-id (OAID) provider. Start it with {@link #initialize} (or its other name
 * {@link #init}) and then {@link #bindService()}; the answer goes to the callback. Getters give ""
 * while the vendor service is not connected.
 */
public interface DeviceIdProvider {

    /**
     * Prepares the provider and keeps the callback. Implementations override this or {@link #init};
     * each name calls the other by default.
     */
    default void initialize(Context context, DeviceIdCallback callback) {
        init(context, callback);
    }

    /** The other name of {@link #initialize}. */
    default void init(Context context, DeviceIdCallback callback) {
        initialize(context, callback);
    }

    /** Binds the vendor service. Providers that bind while initialising have nothing to do here. */
    default void bindService() {
    }

    boolean isSupported();

    boolean isLimited();

    String getOaid();

    default String getVaid() {
        return "";
    }

    default String getAaid() {
        return "";
    }

    /** Unbinds the vendor service; the getters report unsupported afterwards. */
    void release();
}
