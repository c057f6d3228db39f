/*
 * Streams a message's serialized bytes on demand. The message is held until the first read, which
 * either writes it straight into the caller's buffer or turns it into a byte array stream that
 * serves all later reads. After either switch the message field is null, so available and read
 * consult the byte stream. Once both are null, they report 0 bytes or end of stream.
 */
package proto.runtime;

import com.google.protobuf.Parser;
import com.google.protobuf.S_2;
import com.google.protobuf.continue__2;
import com.google.protobuf.volatile__2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.logging.Logger;

import stream.SizedStream;

/**
 * An {@link InputStream} that reads out the serialized form of an S_2 message.
 */
public final class MessageByteInputStream extends InputStream implements SizedStream {
    /**
     * Non-null only until a read consumes it; every consuming path clears it.
     */
    public S_2 message;
    public final Parser parser;
    public ByteArrayInputStream byteArrayStream;

    public MessageByteInputStream(S_2 message, Parser parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int available() {
        // Before any read, reports the full serialized size without serializing the message.
        if (message != null) {
            return message.getSerializedSize();
        } else if (byteArrayStream != null) {
            return byteArrayStream.available();
        } else {
            return 0;
        }
    }

    @Override
    public int read() {
        if (message != null) {
            byteArrayStream = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }

        if (byteArrayStream != null) {
            return byteArrayStream.read();
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte[] output, int offset, int length) {
        if (message != null) {
            int size = message.getSerializedSize();
            if (size == 0) {
                // drop the stream and return an EOF
                message = null;
                byteArrayStream = null;
                return -1;
            } else if (length >= size) {
                // write directly to the supplied buffer since we can fit all the data (avoids some allocation and copying)
                Logger logger = volatile__2.for__3;
                continue__2 target = new continue__2(output, offset, size);
                message.writeTo(target);
                if (target.i() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                message = null;
                byteArrayStream = null;
                return size;
            } else {
                byteArrayStream = new ByteArrayInputStream(message.toByteArray());
                message = null;
            }
        }

        if (byteArrayStream != null) {
            return byteArrayStream.read(output, offset, length);
        } else {
            return -1;
        }
    }
}
