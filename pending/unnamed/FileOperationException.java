/*
 * Builds an IOException message from the source file, an optional arrow and destination, then the
 * reason.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {
	public FileOperationException(File src, File dest, String msg) {
		super(src.toString() + (dest != null ? " -> " + dest : "") + ": ".concat(msg));
	}
}
