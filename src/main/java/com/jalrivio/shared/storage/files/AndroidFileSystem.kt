/*
 * Manages the app's cache-directory files in a "trades" folder, a "shared" folder for received
 * items and photo captures, and a legacy "captured" folder. Files are created through
 * copyReceivedFile or createFileForPhotoCapture, which make the shared folder on demand.
 * toPublicUri hands them out as content URIs under the authority from fileProviderAuthority.
 * deleteAll clears the folders' contents.
 */
package com.jalrivio.shared.storage.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import co.touchlab.kermit.Logger

object AndroidFileSystem {
    private const val DIR_TRADES = "trades"
    private const val DIR_SHARED = "shared"
    private const val DIR_LEGACY_CAPTURED = "captured"

    /**
     * The authority is the application package name plus ".provider", so a package a.b gives
     * a.b.provider; FileWriter.delete compares URI authorities against this value.
     */
    fun fileProviderAuthority(context: Context): String {
        return "${context.applicationContext.packageName}.provider"
    }

    /**
     * Any Throwable is logged and swallowed; the trades and shared folders stay in place, now
     * empty, while the legacy captured folder itself is removed too.
     */
    fun deleteAll(context: Context) {
        try {
            val tradesDirectory = tradesDirectory(context)
            val sharedDirectory = sharedDirectory(context)

            deleteDirectory(tradesDirectory)
            deleteDirectory(sharedDirectory)

            val capturedDirLegacy = File(context.cacheDir, DIR_LEGACY_CAPTURED)
            deleteDirectory(capturedDirLegacy)
            if (capturedDirLegacy.exists())
                capturedDirLegacy.delete()
        } catch (t: Throwable) {
            // Warning is only emitted when the configured minimum severity allows it
            Logger.w(t) { "Error when deleting files on destroy" }
        }
    }

    /**
     * Removes only the children and leaves the folder itself; a missing path, a plain file or a
     * null listing does nothing.
     */
    private fun deleteDirectory(directory: File) {
        if (directory.exists() && directory.isDirectory) {
            directory.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    /**
     * If the resolver yields no stream, FileOutputStream still creates the target, and it is left
     * empty.
     */
    fun copyReceivedFile(from: Uri, toFileName: String, context: Context): File {
        val target = createFileForIntentReceivedItem(toFileName, context)
        context.contentResolver.openInputStream(from).use { input ->
            FileOutputStream(target).use { output ->
                input?.copyTo(output)
            }
        }

        return target
    }

    fun createFileForPhotoCapture(context: Context): File {
        val captureDirectory = sharedDirectory(context)
        if (!captureDirectory.exists()) {
            captureDirectory.mkdir()
        }

        val capturedImage = File.createTempFile("captured-", ".png", captureDirectory)
        capturedImage.createNewFile()
        capturedImage.deleteOnExit()

        return capturedImage
    }

    internal fun sharedDirectory(context: Context): File {
        return File(context.cacheDir, DIR_SHARED)
    }

    internal fun tradesDirectory(context: Context): File {
        return File(context.cacheDir, DIR_TRADES)
    }

    private fun createFileForIntentReceivedItem(
        sharedItemName: String, context: Context
    ): File {
        val sharedDirectory = sharedDirectory(context)
        if (!sharedDirectory.exists()) {
            sharedDirectory.mkdir()
        }

        val sharedFile = File(sharedDirectory, sharedItemName)
        // Canonical paths resolve "..": the name "../sharedX/a" maps to cache/sharedX/a, which
        // would pass a bare prefix check on cache/shared, so the separator is appended.
        if (!sharedFile.canonicalPath.startsWith(sharedDirectory.canonicalPath + File.separator)) {
            throw IOException("File $sharedItemName is outside of ${sharedDirectory.name}")
        }
        if (sharedFile.exists()) {
            sharedFile.delete()
            sharedFile.createNewFile()
        }

        sharedFile.deleteOnExit()

        return sharedFile
    }

    fun File.toPublicUri(context: Context): Uri {
        return FileProvider.getUriForFile(
            context,
            fileProviderAuthority(context),
            this,
        )
    }
}
