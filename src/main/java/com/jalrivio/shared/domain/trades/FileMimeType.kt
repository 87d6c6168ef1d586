/*
 * Maps file MIME type strings to enum values and file suffixes; fromCode does an exact,
 * case-sensitive match and returns null for any other string.
 */
package com.jalrivio.shared.domain.trades

enum class FileMimeType(val code: String) {
    PNG("image/png"),
    JPEG("image/jpeg"),
    PDF("application/pdf"),
    MP4("video/mp4");

    fun asSuffix(): String = when (this) {
        PNG -> "png"
        JPEG -> "jpeg"
        PDF -> "pdf"
        MP4 -> "mp4"
    }

    companion object {
        fun fromCode(code: String): FileMimeType? = when (code) {
            PNG.code -> PNG
            JPEG.code -> JPEG
            PDF.code -> PDF
            MP4.code -> MP4
            else -> null
        }

        /**
         * Holds four suffixes: jpg alongside jpeg, and no mp4.
         */
        fun suffixes() = listOf(PNG.asSuffix(), JPEG.asSuffix(), "jpg", PDF.asSuffix())
    }
}
