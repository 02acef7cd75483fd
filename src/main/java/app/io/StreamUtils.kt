package app.io

import java.io.InputStream
import java.io.OutputStream

/**
 * Copies this stream to the given output stream, returning the total number of bytes copied.
 * Neither stream is closed.
 *
 * @param out the output stream to copy to.
 * @param bufferSize the size of the buffer used for copying.
 * @return the number of bytes copied.
 */
fun InputStream.copyTo(
    out: OutputStream,
    bufferSize: Int = DEFAULT_BUFFER_SIZE
): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    // A negative count marks end of stream. Zero-byte reads keep looping and write nothing.
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        // Counted as Long so copies beyond 2 GB do not overflow.
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}
