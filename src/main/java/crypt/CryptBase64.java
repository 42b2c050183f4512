/*
 * Decodes a run of bytes into a long by treating each byte as a six-bit digit in ALPHABET order,
 * with the first character placed in the lowest bits.
 */
package crypt;

public class CryptBase64 {
    public final static char[] ALPHABET = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    public static final long decodeToLong(final byte src[], int offset, int size) {
        long dst = 0;

        // six bits per character, least significant first
        for (int i = 0; size > 0; size--, i = i + 6) {
            final byte current = src[offset++];
            // '/' is 1, '.' and any other character 0
            final byte data = (byte) (current == 47 ? 1 :
                    // 2 - 11
                    (current >= 48 && current <= 57) ? (2 + current - 48) :
                            // 12 - 37
                            (current >= 65 && current <= 90) ? (12 + current - 65) :
                                    // 38 - 63
                                    (current >= 97 && current <= 122) ? (38 + current - 97) : 0);
            // For example, '1' then '/' gives 3 + (1 << 6) = 67; after ten characters the shift
            // reaches 60 and higher bits are lost.
            dst += ((long) (data)) << i;
        }

        return dst;
    }
}
