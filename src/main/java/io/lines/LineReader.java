package io.lines;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * {@code LineReader} is a class for reading lines of text. Provided an
 * {@link InputStream}, it decodes bytes into characters using the specified
 * {@link Charset} and returns the line that have been read from the underlying
 * stream.
 * 
 * <p>
 * Bytes are read from the underlying stream in chunks.
 */
public final class LineReader implements Closeable {
/**
 * Size of the byte buffer. A line longer than what one fill returns is gathered across several
 * fills.
 */
private static final int MIN_CHUNK_SIZE = 8192;
private static final int EOL = '\n';

public final Charset charset;
public final InputStream source;

/** Buffer used as a source of bytes to be decoded into characters */
public byte[] buffer;
/** The index of the next byte to be read from the buffer */
public int pos;
/** The end of the valid bytes in the buffer */
public int limit;
/**
 * Creates new {@code LineReader} with the specified underlying
 * {@link InputStream} and {@link Charset}.
 * 
 * @param source
 *            the source of bytes to decode characters from.
 * @param charset
 *            charset used to decode characters with.
 * @throws NullPointerException
 *             if {@code charset} is {@code null}.
 * @throws IllegalArgumentException 
 *             if the {@code charset} is not {@link StandardCharsets#UTF_8}.
 */
public LineReader(InputStream source, Charset charset) {
    if (null == charset) {
        throw new NullPointerException();
    }
    // Only UTF-8 is accepted, so scanning raw bytes for '\n' never splits a character: in UTF-8
    // the byte 0x0A never occurs inside a multi-byte sequence.
    if (!charset.equals(StandardCharsets.UTF_8)) {
        throw new IllegalArgumentException("Unsupported encoding");
    }

    this.source = source;
    this.charset = charset;
    // pos and limit start at 0, so the first readLine sees an empty buffer and fills it.
    this.buffer = new byte[MIN_CHUNK_SIZE];
}

/**
 * Reads bytes from the underlying stream into the buffer.
 * 
 * @throws EOFException
 *             if the end of the stream is reached.
 */
public final void fill() throws IOException {
    // read blocks until it gets at least one byte or the stream ends, so a successful fill leaves
    // limit at least 1.
    int read = this.source.read(this.buffer, 0, this.buffer.length);
    if (read == -1) {
        throw new EOFException();
    }
    this.pos = 0;
    this.limit = read;
}

/**
 * Reads a line of text. A line is a sequence of characters terminated by
 * {@code \n}; a {@code \r} right before it is dropped.
 * 
 * @return a new {@link String} built from the bytes of the line using
 *         {@link #charset}.
 * @throws EOFException
 *             if the end of the stream is reached before a line terminator.
 */
public final String readLine() throws IOException {
    // Locks on the stream, so concurrent readLine calls and close never interleave updates to
    // buffer, pos and limit.
    synchronized (source) {
        if (buffer == null) {
            throw new IOException("LineReader is closed");
        } else if (pos >= limit) {
            fill();
        }

        int end;
        for (end = pos; end != limit; ++end) {
            if (buffer[end] == EOL) {
                break;
            }
        }

        if (end != limit) {
            // The end of current line was found
            int start = pos;
            int lineEnd = end;
            // end != start keeps the look-back inside this line. With "ab\r\ncd" and pos 0: end is
            // 3, lineEnd is 2, the result is "ab" and pos becomes 4.
            if (end != start && buffer[end - 1] == '\r') {
                --lineEnd;
            }
            final String line = new String(buffer, start, lineEnd - start, charset.name());
            pos = end + 1;
            return line;
        }

        // The line runs past this chunk, so its pieces are gathered here. The initial size is the
        // leftover bytes plus some slack.
        ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
            @Override
            public String toString() {
                int length = count;
                // Drops a '\r' that was split from its '\n'. If "ab\r" ends one chunk and "\n"
                // starts the next, end == pos adds nothing, and this strips the '\r'.
                if (length > 0 && buf[length - 1] == '\r') {
                    length--;
                }
                try {
                    return new String(buf, 0, length, charset.name());
                } catch (UnsupportedEncodingException e) {
                    throw new AssertionError(e); // Since we control the charset this will never happen.
                }
            }
        };

        loop:
        for (;;) {
            out.write(buffer, pos, limit - pos);
            // Mark unterminated line in case EOF is reached
            limit = -1;
            // On EOF the exception propagates and the bytes gathered in out are lost, so a last
            // line without '\n' is never returned.
            fill();

            // Find the end of the current line
            for (end = pos; end != limit; ++end) {
                if (buffer[end] == EOL) {
                    // The end of current line was found
                    if (end != pos) {
                        out.write(buffer, pos, end - pos);
                    }
                    pos =  end + 1;
                    break loop;
                }
            }
        }
        return out.toString();
    }
}

/**
 * Closes this LineReader, releases its input buffer and closes the
 * underlying stream.
 * 
 * @throws IOException
 *             if closing the underlying stream fails.
 */
@Override
public final void close() throws IOException {
    synchronized (source) {
        // A second close does nothing. After close, readLine fails with "LineReader is closed".
        if (buffer != null) {
            buffer = null;
            source.close();
        }
    }
}
}
