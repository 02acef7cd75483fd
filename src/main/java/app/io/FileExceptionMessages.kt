/*
 * Builds a file exception's message from the file path, then " -> otherFile" when given, then ":
 * reason" when given, e.g. "a -> b: denied".
 */
package app.io

import java.io.File

internal fun exceptionMessage(file: File, otherFile: File?, reason: String?): String =
    buildExceptionMessage(file, otherFile = otherFile, reason = reason)

internal fun buildExceptionMessage(file: File, otherFile: File?, reason: String?): String {
    val builder = StringBuilder(file.toString())
    if (otherFile != null) {
        builder.append(" -> $otherFile")
    }
    if (reason != null) {
        builder.append(": $reason")
    }
    return builder.toString()
}
