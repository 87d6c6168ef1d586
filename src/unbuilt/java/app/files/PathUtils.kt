package app.files

import java.nio.file.Path

/**
 * Utility class for Path operations
 */
open class PathUtils : PathUtilsBase(0) {

    companion object {
        /**
         * Extracts the file extension from a Path.
         *
         * @param path Path object
         * @return File extension (e.g., "png", "txt", "pdf") without the dot, or empty string if no extension
         */
        @JvmStatic
        fun getFileExtension(path: Path): String {
            // A path with no name elements, such as a root, has no file name and gives "".
            val fileName = path.fileName?.toString() ?: return ""
            val lastDotIndex = fileName.lastIndexOf('.')

            // For "a.tar.gz" this gives "gz", for ".bashrc" "bashrc", and for "notes." "".
            return if (lastDotIndex == -1 || lastDotIndex == fileName.length - 1) {
                ""  // No extension found or dot is at the end
            } else {
                fileName.substring(lastDotIndex + 1)
            }
        }
    }
}
