/*
 * Turns data already in memory into a fetch result, with kind choosing how data is read. Kind 0
 * wraps a Bitmap in a BitmapDrawable, kind 1 copies a ByteBuffer into a DataBuffer-backed source,
 * and any other kind passes a Drawable through, rasterising vector drawables first. Every result
 * is tagged DataSource.MEMORY, and options supplies the context and the size and config settings.
 */
package app.fetch;

import app.drawable.CompatVectorDrawable;
import app.image.DiskCacheEditor;
import app.image.PredicateLambda;
import app.image3.ImageUtils;
import app.imagerequest.ErrorSink;
import app.io.DataBuffer;
import app.util.HandlerFactory;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import coil.decode.DataSource;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class FetchTask implements Fetcher {
    /**
     * Must match the runtime type of data; a mismatch throws ClassCastException in fetch.
     */
    public final int kind;
    public final Object data;
    public final ErrorSink options;

    public FetchTask(Object data, ErrorSink imageRequest, int kind) {
        this.kind = kind;
        this.data = data;
        this.options = imageRequest;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        ErrorSink options = this.options;
        Object data = this.data;
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) data;
                return new DrawableFetchResult(new BitmapDrawable(options.context.getResources(), bitmap), false, DataSource.MEMORY);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                DataBuffer buf = new DataBuffer();
                try {
                    buf.write(byteBuffer);
                } finally {
                    // Rewinding in finally leaves the caller's buffer readable again from the
                    // start, even when the copy throws.
                    byteBuffer.position(0);
                }
                return new SourceFetchResult(new DiskCacheEditor(buf, new PredicateLambda(options.context, 0), null), null, DataSource.MEMORY);
            default:
                Drawable drawable = (Drawable) data;
                Bitmap.Config[] configArr = ImageUtils.allowedConfigs;
                boolean handleAsRgb8888 = false;
                // Only VectorDrawable and CompatVectorDrawable are rasterised; other drawables are
                // returned as they are.
                if ((drawable instanceof VectorDrawable) || (drawable instanceof CompatVectorDrawable)) {
                    handleAsRgb8888 = true;
                }
                if (handleAsRgb8888) {
                    // Renders to a bitmap using the request's config, size, scale and
                    // allowInexactSize.
                    drawable = new BitmapDrawable(options.context.getResources(), HandlerFactory.convertToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize));
                }
                // The boolean is true only when the drawable was rasterised above.
                return new DrawableFetchResult(drawable, handleAsRgb8888, DataSource.MEMORY);
        }
    }
}
