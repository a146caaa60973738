package streams

import java.io.InputStream
import java.io.OutputStream

object StreamUtils {

    /**
     * Copies all of input to output and closes output; input stays open for its owner.
     */
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream) {
        output.use { input.copyTo(it) }
    }
}
