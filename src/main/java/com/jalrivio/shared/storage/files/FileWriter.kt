/*
 * Writes files into the cache "trades" folder, either from a file: URI (copyTo) or from bytes
 * (writeTo), and returns each one as a FileProvider content URI string wrapped in Result. Both
 * paths create the folder on demand, reject names that resolve outside it and replace any existing
 * file. delete removes local files, through the ContentResolver for this app's own provider
 * authority or directly for file: URIs.
 */
package com.jalrivio.shared.storage.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.storage.files.AndroidFileSystem.toPublicUri
import java.io.File
import java.io.IOException
import java.net.URI
import okio.buffer
import okio.sink
import okio.source

class FileWriter(private val context: Context) {

    fun copyTo(fileName: String, fromUri: String): Result<String> {
        val directory = AndroidFileSystem.tradesDirectory(context)
        if (!directory.exists()) {
            directory.mkdir()
        }

        val file = File(directory, fileName)
        if (!isInside(directory, file)) {
            // This check runs before any write, so an escaping name such as "../x" touches nothing
            // on disk.
            return Result.failure(IOException("File $fileName is outside of ${directory.name}"))
        }
        file.deleteOnExit()

        // fromUri must be an absolute file: URI; parsing errors here reach the caller as
        // exceptions rather than as a failure Result.
        val mediaContent = File(URI(fromUri))

        try {
            if (file.exists()) {
                file.delete()
            }
            mediaContent.source().use { source ->
                file.sink().buffer().use { sink -> sink.writeAll(source) }
            }
        } catch (io: IOException) {
            return Result.failure(io)
        }

        // The returned string is a content URI from the app's FileProvider, not a file path.
        return Result.success(file.toPublicUri(context).toString())
    }

    fun writeTo(fileName: String, fromData: ByteArray): Result<String> {
        val directory = AndroidFileSystem.tradesDirectory(context)
        if (!directory.exists()) {
            directory.mkdir()
        }
        val file = File(directory, fileName)
        if (!isInside(directory, file)) {
            return Result.failure(IOException("File $fileName is outside of ${directory.name}"))
        }
        file.deleteOnExit()

        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            file.sink().buffer().use { sink -> sink.write(fromData)  }

        } catch (io: IOException) {
            return Result.failure(io)
        }

        return Result.success(file.toPublicUri(context).toString())
    }

    fun delete(sharedFile: SharedFile): Result<Unit> {
        // Remote files are refused; only content URIs under this app's provider authority, or file
        // URIs, get deleted.
        if (sharedFile.isRemote) {
            return Result.failure(Exception("File ${sharedFile.name} is not a local file"))
        }

        val uri = Uri.parse(sharedFile.uri)
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            return if (uri.authority == AndroidFileSystem.fileProviderAuthority(context)) {
                context.contentResolver.delete(uri, null, null)
                Result.success(Unit)
            } else {
                Result.failure(Exception("File ${sharedFile.name} is not an internal file"))
            }
        }

        // Any other scheme is treated as a file URI; a file that is already gone still counts as
        // success, and parse errors become failures.
        return try {
            val photoFile = File(URI(sharedFile.uri))
            if (photoFile.exists()) {
                photoFile.delete()
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private fun isInside(directory: File, file: File): Boolean {
        // The appended separator keeps a sibling such as trades2 from matching the trades prefix.
        return file.canonicalPath.startsWith(directory.canonicalPath + File.separator)
    }
}
