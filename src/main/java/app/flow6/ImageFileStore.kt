/*
 * Manages files in the app's private filesDir and writes to user-picked content and document-tree
 * URIs, running each operation on the IO dispatcher. saveImageToFile opens the source URI twice:
 * once to read the EXIF rotation, and once to read the bytes. It then rejects oversized input,
 * downscales so the longer side is at most 1200 px, rotates, and writes a JPEG under a random UUID
 * name in the workspace folder. It returns that file's path.
 */
package app.flow6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.exifinterface.media.ExifInterface
import app.error.FileTooLargeException
import com.dalsadex.R
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageFileStore(
    val context: Context,
) {
    suspend fun rotateBitmap(bitmap: Bitmap, rotation: Int): Bitmap = withContext(Dispatchers.IO) {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    suspend fun deleteFile(filePath: String) {
        withContext(Dispatchers.IO) {
            // File.delete returns false instead of throwing when nothing is removed, and that
            // result is dropped.
            File(filePath).delete()
        }
    }

    /** Deletes the named folders under filesDir with all they hold. */
    suspend fun deleteFolders(directories: List<String>) {
        withContext(Dispatchers.IO) {
            directories.forEach { File(context.filesDir, it).deleteRecursively() }
        }
    }

    suspend fun getFileName(uri: String): String = withContext(Dispatchers.IO) {
        // The string is treated as a plain path, so only its last segment is returned.
        File(uri).name
    }

    suspend fun saveFileAsync(directory: String, name: String): String = withContext(Dispatchers.IO) {
        // Only builds the path under filesDir; no file or folder is created.
        File(File(context.filesDir, directory), name).path
    }

    suspend fun saveImageToFile(
        workspaceTitle: String,
        uri: String,
    ): String = withContext(Dispatchers.IO) {
        val saveDir = File(context.filesDir, "${workspaceTitle}")
        // mkdir creates a single level, and the folder must exist before FileOutputStream opens a
        // file in it.
        if (!saveDir.exists()) saveDir.mkdir()

        val mime = MimeTypeMap.getSingleton()

        var fileName = UUID.randomUUID().toString()

        // The saved bytes are always JPEG, so the name takes the JPEG extension.
        mime.getExtensionFromMimeType("image/jpeg")?.let {
            fileName = "$fileName.$it"
        }

        val saveFile = File(saveDir, fileName)

        val exifOrientation = withContext(Dispatchers.IO) {
            // ExifInterface consumes the stream, so it gets its own; an unopenable URI counts as 0
            // degrees.
            context.contentResolver.openInputStream(uri.toUri())?.use { ExifInterface(it).rotationDegrees } ?: 0
        }

        context.contentResolver.openInputStream(uri.toUri())?.use { stream ->
            val bytes = stream.readBytes()
            val streamSize = bytes.size
            val maxSize = 1024 * 1024

            // Images larger than 5 MB are rejected
            if (streamSize > 5 * maxSize) {
                throw FileTooLargeException(context.getString(R.string.file_too_heavy_error))
            }

            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

            val maxImageSize = 1200
            val scaledSize = withContext(Dispatchers.IO) {
                // For 4000x3000, ratio is 0.3, giving 1200x900; for 800x600, ratio is 1.5, so the
                // size is kept.
                val ratio = maxImageSize.toFloat() / maxOf(bitmap.width, bitmap.height)
                if (ratio >= 1f) {
                    bitmap.width to bitmap.height
                } else {
                    (bitmap.width * ratio).toInt() to (bitmap.height * ratio).toInt()
                }
            }
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledSize.first, scaledSize.second, true)

            // Rotating after scaling turns the smaller bitmap; at 90 or 270 degrees width and
            // height swap.
            val rotatedBitmap = rotateBitmap(scaledBitmap, exifOrientation)

            FileOutputStream(saveFile).use {
                // Quality 90 is on JPEG's 0–100 scale.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }

            rotatedBitmap.recycle()
            bitmap.recycle()
            scaledBitmap.recycle()
        }

        // If the second stream cannot be opened, nothing is written but the path is still
        // returned.
        saveFile.path
    }

    suspend fun saveBytes(
        data: ByteArray,
        saveDir: String,
        fileName: String,
    ) {
        withContext(Dispatchers.IO) {
            val dir = File(context.filesDir, saveDir)
            if (!dir.exists()) dir.mkdir()
            // writeBytes replaces any existing file of that name.
            File(dir, fileName).writeBytes(data)
        }
    }

    /** The bytes of the file at the content [uri] (the import's picked file). */
    suspend fun readFileFromUri(uri: String): ByteArray = withContext(Dispatchers.IO) {
        // The !! throws a NullPointerException when the resolver returns no stream.
        context.contentResolver.openInputStream(uri.toUri())!!.use { it.readBytes() }
    }

    suspend fun writeBytesToFile(
        data: ByteArray,
        docTreeUri: String,
        fileName: String,
    ) {
        withContext(Dispatchers.IO) {
            val documentTree = DocumentFile.fromTreeUri(context, docTreeUri.toUri())
            // A null tree, a failed createFile or a null output stream ends the call without
            // writing and without an error.
            val document = documentTree?.createFile("application/octet-stream", fileName)
            document?.let {
                context.contentResolver.openOutputStream(it.uri)?.use { stream -> stream.write(data) }
            }
        }
    }
}
