package app.io

import java.io.File
import java.io.IOException

/**
 * Thrown when a file exists where it must not or vice versa, or when an I/O error is encountered with a file.
 */
abstract class FileSystemException(
    /** The file that caused the exception. */
    val file: File,
    /** A second file involved in the operation, if any. */
    val otherFile: File? = null,
    /** Additional information on the exception. */
    val reason: String? = null
) : IOException(exceptionMessage(file, otherFile, reason))
