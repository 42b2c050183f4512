package app.util;

import java.io.UnsupportedEncodingException;

/**
 * Base64 converts binary data to and from a text based representation that is
 * suitable for use in environments such as XML where arbitrary binary data is
 * not allowed.
 */
public class Base64 {
    public final static byte[] ALPHABET = new byte[] { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g',
            'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1',
            '2', '3', '4', '5', '6', '7', '8', '9', '+', '/' };

    /**
     * @param data binary data
     * @return returns a String containing the Base64 encoded data.
     */
    public static String encode(byte[] data) {
        byte[] alphabet = ALPHABET;
        // Each 3 input bytes become 4 characters, and a partial group is padded to 4. For example,
        // 4 bytes give (6 / 3) * 4 = 8 characters. Empty input gives "", and null input throws
        // NullPointerException.
        byte[] out = new byte[((data.length + 2) / 3) * 4];

        // Largest multiple of 3 not above the length; the loop handles only whole 3-byte groups.
        int limit = data.length - data.length % 3;
        int j = 0;
        for (int i = 0; i < limit; i += 3) {
            // & 0xff stops negative bytes from sign-extending before the shift, which would index
            // outside the alphabet.
            out[j++] = alphabet[(data[i] & 0xff) >> 2];
            out[j++] = alphabet[((data[i] & 0x03) << 4) | ((data[i + 1] & 0xff) >> 4)];
            out[j++] = alphabet[((data[i + 1] & 0x0f) << 2) | ((data[i + 2] & 0xff) >> 6)];
            out[j++] = alphabet[(data[i + 2] & 0x3f)];
        }

        // One leftover byte yields 2 characters plus "==", and two leftover bytes yield 3
        // characters plus "=".
        switch (data.length % 3) {
        case 0:
            break;
        case 1:
            out[j++] = alphabet[(data[limit] & 0xff) >> 2];
            out[j++] = alphabet[(data[limit] & 0x03) << 4];
            out[j++] = '=';
            out[j++] = '=';
            break;
        case 2:
            out[j++] = alphabet[(data[limit] & 0xff) >> 2];
            out[j++] = alphabet[((data[limit] & 0x03) << 4) | ((data[limit + 1] & 0xff) >> 4)];
            out[j++] = alphabet[(data[limit + 1] & 0x0f) << 2];
            out[j++] = '=';
            break;
        }

        try {
            return new String(out, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            // Java requires US-ASCII support, so this branch cannot be reached.
            throw new AssertionError(e);
        }
    }

}
