/*
 * Carries only the status code, an int that defaults to 0.
 */
package response;

/** A response as it came, before any mapping: only its status code is read. */
public class RawResponse {
    public int status;
}
