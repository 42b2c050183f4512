/*
 * Supplies text from load, which may fail with IOException.
 */
package app.net;

import java.io.IOException;

public interface TextSource {

    String load() throws IOException;
}
