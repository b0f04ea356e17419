package ru.welbevio.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The folder a test "picks" in the system folder picker: a plain directory served under the
 * documents protocol (tree URI, child and document queries, create and delete calls), reached
 * through the tree URI that install() returns, as ACTION_OPEN_DOCUMENT_TREE would hand it back.
 * Document ids are "root" and "root/<file name>". Robolectric's content resolver queries a
 * provider in the pre-O form that DocumentsProvider refuses, so this is a plain ContentProvider;
 * a document's bytes are handed to that resolver as file streams for its URI.
 */
class FolderDocumentsProvider : ContentProvider() {
    companion object {
        private const val AUTHORITY = "ru.welbevio.app.test.documents"
        private val TREE: Uri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root")
        private lateinit var folder: File

        fun install(dir: File): Uri {
            folder = dir.apply { mkdirs() }
            Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, AUTHORITY)
            return TREE
        }
    }

    private fun file(id: String) = if (id == "root") folder else File(folder, id.removePrefix("root/"))

    private fun registerStreams(id: String) {
        val uri = DocumentsContract.buildDocumentUriUsingTree(TREE, id)
        val resolver = shadowOf(context!!.contentResolver)
        resolver.registerInputStreamSupplier(uri) { FileInputStream(file(id)) }
        resolver.registerOutputStreamSupplier(uri) { FileOutputStream(file(id)) }
    }

    private fun addRow(cursor: MatrixCursor, id: String) {
        val f = file(id)
        if (f.isFile) registerStreams(id)
        cursor.newRow()
            .add(Document.COLUMN_DOCUMENT_ID, id)
            .add(Document.COLUMN_DISPLAY_NAME, f.name)
            .add(Document.COLUMN_MIME_TYPE, if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream")
            .add(Document.COLUMN_SIZE, f.length())
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME))
        val id = DocumentsContract.getDocumentId(uri)
        if (uri.lastPathSegment == "children") {
            file(id).listFiles()?.sortedBy { it.name }?.forEach { addRow(cursor, "root/${it.name}") }
        } else if (file(id).exists()) {
            addRow(cursor, id)
        }
        return cursor
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val target = extras!!.getParcelable(DocumentsContract.EXTRA_URI, Uri::class.java)!!
        return when (method) {
            "android:createDocument" -> {
                val id = "root/" + extras.getString(Document.COLUMN_DISPLAY_NAME)
                file(id).createNewFile()
                registerStreams(id)
                Bundle().apply { putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(TREE, id)) }
            }
            "android:deleteDocument" -> {
                file(DocumentsContract.getDocumentId(target)).delete()
                Bundle()
            }
            else -> super.call(method, arg, extras)
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
