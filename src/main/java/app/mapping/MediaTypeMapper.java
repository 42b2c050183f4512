/*
 * Shifts a 1-based type number to a 0-based table index; for example, type 3 becomes index 2 and
 * type 0 becomes -1.
 */
package app.mapping;

/**
 * Media types and file types are numbered from 1 (type 1 avatar … 7 refund; file type 1 image,
 * 2 audio, 3 video); the upload tables index them from 0.
 */
public class MediaTypeMapper {

    public static int toOrdinal(int type) {
        return type - 1;
    }
}
