/*
 * Wraps a source, recording any exception a read throws before rethrowing it unchanged.
 */
package app.image;

import h6.catch__2;
import h6.implements__2;
import h6.native_;

/** Remembers the last exception thrown while reading from the wrapped source. */
public final class ExceptionTrackingSource extends native_ {
    /**
     * Null until a read fails; later successful reads leave it set.
     */
    public Exception exception;

    public ExceptionTrackingSource(implements__2 source) {
        super(source);
    }

    @Override
    public final long read(catch__2 sink, long byteCount) {
        try {
            byteCount = super.read(sink, byteCount);
            return byteCount;
        } catch (Exception e) {
            this.exception = e;
            throw e;
        }
    }
}
