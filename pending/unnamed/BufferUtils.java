/*
 * Holds a lowercase hexadecimal digit table and a helper that reads a UTF-8 string from a byte
 * source and then skips one or two bytes.
 */
package unnamed;

public abstract class BufferUtils {
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        bytes.getClass();
        HEX_DIGITS = bytes;
    }

    /**
     * If offset is positive and the byte at offset - 1 is 13, the read stops one byte earlier and
     * two bytes are skipped. Otherwise it reads at offset and skips one byte. For offset 6 with
     * byte 5 equal to 13, readString receives 5 and skip receives 2.
     */
    public static final String readLine(ByteSource src, long offset) {
        if (offset > 0 && src.getByte(offset - 1) == 13) {
            String result = src.readString(offset - 1, Charsets.UTF_8);
            src.skip(2L);
            return result;
        }
        String result2 = src.readString(offset, Charsets.UTF_8);
        src.skip(1L);
        return result2;
    }
}
