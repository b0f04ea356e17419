package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * A document reached through a folder the user picked with the Storage Access Framework: the
 * picked folder itself (kind 0) or one document inside it (kind 1). Used by OfflineMapUtils to
 * keep copies of offline map files in that folder.
 */
public final class DocumentHandle {
    public final Context context;
    public final int kind;
    public final Uri uri;

    public DocumentHandle(Context context, int kind, Uri uri) {
        this.context = context;
        this.kind = kind;
        this.uri = uri;
    }

    /** The picked folder of a tree URI (from ACTION_OPEN_DOCUMENT_TREE). */
    public static DocumentHandle open(Context context, Uri treeUri) {
        String documentId = DocumentsContract.isDocumentUri(context, treeUri)
                ? DocumentsContract.getDocumentId(treeUri)
                : DocumentsContract.getTreeDocumentId(treeUri);
        return new DocumentHandle(context, 0, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
    }

    /** The direct child with this display name, or null when there is none. */
    public DocumentHandle findChild(String displayName) {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        try (Cursor cursor = context.getContentResolver().query(children,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (displayName.equals(cursor.getString(1))) {
                    return new DocumentHandle(context, 1, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)));
                }
            }
        } catch (Exception e) {
            // an unreadable folder has no children we can use
        }
        return null;
    }

    /** The document's size in bytes, 0 when unknown. */
    public long getSize() {
        String size = queryString(context, uri, DocumentsContract.Document.COLUMN_SIZE);
        try {
            return size == null ? 0L : Long.parseLong(size);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public long length() {
        return getSize();
    }

    /** One column of a document's metadata as text, or null when it cannot be read. */
    public static String queryString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // unreadable metadata counts as missing
        }
        return null;
    }
}
