/*
 * Declares the OAID support, id and shutdown calls that MsaServiceBinding uses.
 */
package msa;

/** The MSA OAID service's id supplier, as MultiTypeHolder reads it. Calls may throw. */
public interface IdSupplier {
    boolean isSupported();

    String getOaid();

    String getVaid();

    void shutDown();
}
