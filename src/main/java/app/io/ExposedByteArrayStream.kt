package app.io

import java.io.ByteArrayOutputStream

/**
 * A ByteArrayOutputStream that exposes its internal buffer
 */
class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {

    /**
     * Exposes the byte array where the stream is writing data
     */
    fun getBuffer(): ByteArray {
        // Returns the live array, not a copy. Only the first size() bytes hold written data.
        return buf
    }
}
