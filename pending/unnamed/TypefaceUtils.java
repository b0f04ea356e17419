/*
 * Static helpers used around font loading and views: a UI-thread check gated by a flag, copying a
 * stream into a file, creating and memory-mapping font files, finding line bounds in text, walking
 * view parents for a tagged owner, comparing key codes, and naming granularity values. The only
 * shared state is mainThreadSupported, which checkMainThread reads.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class TypefaceUtils {
    public static final float DEFAULT_DP = 24.0f;
    /**
     * While this is null, checkMainThread reports an error instead of checking. When it is true
     * the thread is enforced, and when it is false any thread passes.
     */
    public static Boolean mainThreadSupported;

    public static void checkMainThread(String interaction) {
        Boolean supported = mainThreadSupported;
        if (supported != null) {
            if (supported && Looper.myLooper() != Looper.getMainLooper()) {
                throw new ThreadCheckException(interaction.concat(" interactions should happen on the UI thread."), 0);
            }
            return;
        }
        Check.reportError("ThreadUtils isn't correctly initialised");
    }

    public static boolean copyToFile(File file, InputStream inputStream) {
        // Disk writes are permitted on this thread during the copy. The previous policy is
        // restored in finally on every path.
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // Passing false truncates any existing content rather than appending to it.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                // read returns -1 at end of stream, so an empty stream produces an empty file and
                // returns true.
                if (read == -1) {
                    return true;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (IOException e) {
            // Any read or write failure returns false, and the partly written file is left in
            // place.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
        }
    }

    /**
     * Returns the index of the first newline at or after index, or the length if there is none.
     * For "ab\ncd", index 0 gives 2 and index 3 gives 5.
     */
    public static final int findLineEnd(CharSequence _this, int index) {
        int length = _this.length();
        for (int i = index; i < length; i++) {
            if (_this.charAt(i) == '\n') {
                return i;
            }
        }
        return _this.length();
    }

    /**
     * Returns the index just after the nearest newline before index, or 0. For "ab\ncd" with index
     * 4, it checks char 3, then char 2, finds the newline and returns 3.
     */
    public static final int findLineStart(CharSequence _this, int index) {
        for (int i = index; i > 0; i--) {
            if (_this.charAt(i - 1) == '\n') {
                return i;
            }
        }
        return 0;
    }

    public static final ScopeProvider findSavedStateOwner(View _this) {
        View view = _this;
        // Climbs from the view through its parents until the fixed tag holds a ScopeProvider. It
        // returns null once a parent is not a View.
        while (view != null) {
            Object tag = view.getTag(2131165329);
            ScopeProvider savedStateRegistryOwner = tag instanceof ScopeProvider ? (ScopeProvider) tag : null;
            if (savedStateRegistryOwner != null) {
                return savedStateRegistryOwner;
            }
            ViewParent parent = ViewParents.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The name combines the process id, the thread id and a counter, so different threads pick
        // different names. The first candidate is ".font" + pid + "-" + tid + "-0".
        String str = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, str + i);
            try {
                // createNewFile returns false when the name already exists, and IO errors are
                // skipped too. After 100 attempts the method returns null.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    public static final boolean matchesKeyCode(int i, KeyEvent event) {
        // Compares i with the upper 32 bits of the packed event value.
        return (int) (Utils.packKeyEvent(event) >> 32) == i;
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Try-with-resources closes both the descriptor and the stream. The read-only mapping of
        // the whole file stays usable after the channel closes.
        try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (openFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            // Any IO failure returns null, the same result as a missing descriptor.
            return null;
        }
    }

    /**
     * Only 0, 1 and 2 have names; any other value throws IllegalArgumentException.
     */
    public static String granularityName(int granularity) {
        switch (granularity) {
            case 0:
                return "GRANULARITY_PERMISSION_LEVEL";
            case 1:
                return "GRANULARITY_COARSE";
            case 2:
                return "GRANULARITY_FINE";
            default:
                throw new IllegalArgumentException();
        }
    }
}
