// Stand-in for the QMSP SDK's string de-obfuscator (obfuscated into the short package "codec"), not
// served by a public registry. The hidden strings stay hidden: bytes are read as plain UTF-8.
package codec;

import java.nio.charset.StandardCharsets;

public class Decoder {
    /** Decodes bytes as UTF-8; an empty or null array gives "". */
    public static String decode(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
