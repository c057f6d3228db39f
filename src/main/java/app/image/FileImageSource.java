/*
 * Supplies an image source for a file path through a given file-system object, created on the
 * first getSource call and cached for later calls. getSource and close are synchronized on the
 * instance and share the closed flag and cached source, so a close cannot interleave with the
 * first open. The peek source is always null.
 */
package app.image;

import h6.private__2;
import h6.strictfp__2;
import h6.while__2;

import java.io.Closeable;

public final class FileImageSource extends AbstractImageSource {

  public final private__2 fileSystem;

  public final while__2 source;

  public final String path;

  public FileImageSource(
      private__2 fileSystem,
      while__2 source,
      String path,
      Closeable closeable
  ) {
    this.fileSystem = fileSystem;
    this.source = source;
    this.path = path;
    this.closeable = closeable;
  }

  public final Closeable closeable;

  public strictfp__2 cachedSource;

  /** Opens and buffers the source on first use; fails once closed. */
  @Override public synchronized h6.const__2 getSource() {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    if (cachedSource != null) {
      return cachedSource;
    }
    strictfp__2 buffered = h6.for__2.try__3(source.break__3(fileSystem));
    cachedSource = buffered;
    return buffered;
  }

  @Override public k4.const__2 getPeekSource() {
    return null;
  }
  public boolean closed;

  @Override public synchronized void close() {
    closed = true;
    // Skipped when getSource never ran, since nothing was opened.
    if (cachedSource != null) {
      a2.this__2.if__3(cachedSource);
    }
    if (closeable != null) {
      a2.this__2.if__3(closeable);
    }
  }
}
