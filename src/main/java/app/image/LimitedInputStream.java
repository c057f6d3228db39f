/*
 * Passes reads, skip and close straight to a wrapped stream, adjusting only the count that
 * available() returns.
 */
package app.image;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream delegate;
    /**
     * 2^30 until any read returns -1, then 0 for good.
     */
    public int availableBytes = 1073741824;

    public LimitedInputStream(InputStream delegate) {
        this.delegate = delegate;
    }

    // Reports a large count until the end of the wrapped stream has been reached.
    @Override
    public final int available() {
        return this.availableBytes;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final int read() throws IOException {
        int result = this.delegate.read();
        if (result == -1) {
            this.availableBytes = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // Each overload checks for -1 itself, since none calls another.
        int result = this.delegate.read(buffer);
        if (result == -1) {
            this.availableBytes = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // offset is reused for the count; a zero-length read returns 0, so availableBytes stays.
        offset = this.delegate.read(buffer, offset, length);
        if (offset == -1) {
            this.availableBytes = 0;
        }
        return offset;
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skipping to the end does not reset availableBytes.
        return this.delegate.skip(count);
    }
}
