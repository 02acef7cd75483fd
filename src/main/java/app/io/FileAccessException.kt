package app.io

import java.io.File

/**
 * This exception is thrown when a file cannot be accessed or opened.
 */
class FileAccessException(
    /** The file that couldn't be accessed. */
    file: File,
    /** A second file involved in the operation, if any. */
    otherFile: File? = null,
    /** Additional information on the exception. */
    reason: String? = null
) : FileSystemException(file, otherFile, reason)
