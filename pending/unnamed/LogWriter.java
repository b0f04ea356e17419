/*
 * Sends text written to it to Android's debug log under the "FragmentManager" tag, with one log
 * call per line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    public final void logBuffer() {
        if (buffer.length() > 0) {
            String message = buffer.toString();
            Log.d("FragmentManager", message);
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        logBuffer();
    }

    @Override
    public void flush() {
        logBuffer();
    }

    // Collects characters and logs each completed line.
    @Override
    public void write(char[] cbuf, int off, int len) {
        // The newline itself is never stored, and an empty buffer is not logged, so "a\n\nb" logs
        // "a" once and keeps "b" until flush or close.
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                logBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}
