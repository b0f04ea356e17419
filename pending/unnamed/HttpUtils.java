/*
 * Decides whether an HTTP response carries a body, based on its request method, status code and
 * framing headers.
 */
package unnamed;

public abstract class HttpUtils {
    public static final int EMPTY_INT;

    static {
        EMPTY_INT = 0;
        Bytes empty = Bytes.EMPTY;
        BytesFactory.encodeUtf8("\"\\");
        BytesFactory.encodeUtf8("\t ,=");
    }

    /**
     * HEAD responses never count as having a body. For 1xx, 204 and 304 a body counts only when a
     * content length other than -1 or chunked Transfer-Encoding is declared. Example: 204 with
     * neither gives false; 200 gives true.
     */
    public static final boolean hasBody(HttpResponse response) {
        if (!ObjectUtils.equal((String) response.request.method, "HEAD")) {
            int responseCode = response.code;
            if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304 || ArrayUtils2.contentLength(response) != -1L
                    || "chunked".equalsIgnoreCase(HttpResponse.header(response, "Transfer-Encoding"))) {
                return true;
            }
        }

        return false;
    }

    public static final void requireNonNullPair(RequestHolder holder, ResponseHolder responseHolder) {
    }
}
