/*
 * A no-argument callback that applies the current scale and offset states to a bitmap and saves
 * the result as a JPEG in the group's image file. It then clears the pending image state and
 * starts a GroupSyncTask on a new thread, passing the file's URI, the group uid and the title.
 * Progress and status reach the UI only through the listeners handed to that task.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaveTask implements Function0 {
    public final Bitmap bitmap;
    public final Context context;
    public final ServerFamilyGroup group;
    public final String title;
    public final MutableState scaleState;
    public final MutableState offsetXState;
    public final MutableState offsetYState;
    public final MutableState pendingImageState;
    public final MutableIntState progressState;
    public final MutableState statusState;

    public BitmapSaveTask(Bitmap bitmap, Context context, ServerFamilyGroup group, String title, MutableState scaleState, MutableState offsetXState, MutableState offsetYState, MutableState pendingImageState, MutableIntState progressState, MutableState statusState) {
        this.bitmap = bitmap;
        this.context = context;
        this.group = group;
        this.title = title;
        this.scaleState = scaleState;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
        this.pendingImageState = pendingImageState;
        this.progressState = progressState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        try {
            // State values are read when invoke runs, so the latest scale and offsets are used;
            // each must hold a Number.
            Bitmap bitmapTransformed = MapUtils.transformBitmap(this.bitmap, ((Number) this.scaleState.getValue()).floatValue(), ((Number) this.offsetXState.getValue()).floatValue(), ((Number) this.offsetYState.getValue()).floatValue());
            File imageFile = MapUtils.groupImageFile(this.context, this.group.groupUid);
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            try {
                bitmapTransformed.compress(Bitmap.CompressFormat.JPEG, 88, fileOutputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            // On success the stream is closed before the file's URI is handed to the sync thread,
            // so the JPEG bytes are flushed first.
            fileOutputStream.close();
            String string = Uri.fromFile(imageFile).toString();
            // The pending image is cleared before the sync thread starts, and invoke returns
            // without waiting for the upload.
            this.pendingImageState.setValue(null);
            new Thread(new GroupSyncTask(this.context, string, this.group.groupUid, this.title, new PlacesListener(this.context, this.progressState, this.statusState, 6), new ActionHandlers(this.context, this.statusState, 0), 1)).start();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure, including an IOException from the file stream, is rethrown unchanged
            // without being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the original throwable
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
