/*
 * Describes a Uri as a SharedFile, returning null whenever its MIME type is not one that
 * FileMimeType recognizes. For content URIs, the content resolver supplies the type, the display
 * name and the size. For other schemes, the type comes from the extension in the URI text and the
 * size comes from the file on disk.
 */
package com.jalrivio.android.extensions

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import com.jalrivio.shared.domain.trades.FileMimeType
import com.jalrivio.shared.domain.trades.SharedFile

import java.io.File

fun Uri.asSharedFile(context: Context): SharedFile? =
    when (this.scheme) {
        "content" -> {
            val fileType = context.contentResolver.getType(this@asSharedFile)
            val mimeTypeEnum = FileMimeType.fromCode(fileType.orEmpty())
            mimeTypeEnum?.let {
                context.contentResolver.query(
                    this@asSharedFile,
                    null,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    val nameIndex =
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // Yields null when the cursor has no row or lacks either column.
                    if (!cursor.moveToFirst() || nameIndex == -1 || sizeIndex == -1) return@use null

                    var fileName = cursor.getString(nameIndex)
                    val fileSize = cursor.getLong(sizeIndex)
                    // Strip a known suffix: drop everything after the last dot, then the dot itself.
                    FileMimeType.suffixes().let {
                        // The loop stops at the first suffix that matches, because return@let
                        // leaves the whole let block. For example, report.pdf is sliced to report.
                        // through index 6 and ends as report.
                        it.forEach {
                            if (fileName.endsWith(it)) {
                                val indexOfLastFullStop =
                                    fileName.indexOfLast { it == '.' }
                                if (indexOfLastFullStop != -1) {
                                    fileName =
                                        fileName.slice(0..indexOfLastFullStop)
                                }
                                fileName = fileName.removeSuffix(".")
                                return@let
                            }
                        }
                    }
                    // Inside the let and use lambdas, this is still the Uri receiver and it is the
                    // matched FileMimeType, since neither lambda rebinds them.
                    SharedFile(
                        uri = this.toString(),
                        size = fileSize,
                        name = fileName,
                        mimeType = it
                    )
                }
            }
        }

        else -> {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(this.toString())
            val fileType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtension)?.lowercase()
            fileType?.let { fileType ->
                FileMimeType.fromCode(fileType)?.let {
                    // File.length() returns 0 for a missing file, so a path that does not exist
                    // gives size 0 rather than null. The name here keeps its extension.
                    val file = File(if (this.scheme == "file") this.path.orEmpty() else this.toString())
                    val fileSize = file.length()
                    SharedFile(
                        uri = this.toString(),
                        size = fileSize,
                        name = this.lastPathSegment.orEmpty(),
                        mimeType = it
                    )
                }
            }
        }

    }
