/*
 * Gives each thread its own lazily created default object, chosen by the kind set at construction.
 * ThreadLocal calls initialValue on a thread's first get unless set ran first. Kinds 5 and 6 both
 * yield a fresh Path, and any kind outside 0 to 6 yields a four-element float array.
 */
package app.runtime;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import app.util.HandlerFactory;

import kotlin.coroutines.else__2;

public final class ThreadLocalDefaults extends ThreadLocal {
  public final int kind;

  public ThreadLocalDefaults(final int i) {
    super();
    this.kind = i;
  }

  @Override
  public final Object initialValue() {
    switch (this.kind) {
    case 0:
      return Long.valueOf(0L);
    case 1:
      Choreographer choreographer = Choreographer.getInstance();
      Looper looper = Looper.myLooper();
      // Kind 1 depends on the calling thread's Looper, so a first get from a thread without one
      // throws instead of building a dispatcher.
      if (looper == null) {
        throw new IllegalStateException("no Looper on this thread");
      }
      AndroidUiDispatcher choreographerj = new AndroidUiDispatcher(choreographer, HandlerFactory.createHandler(looper));

      return else__2.try__3(choreographerj.frameClock, choreographerj);
    case 2:
      return false;
    case 3: {
      // Each thread gets its own builder that already holds the prefix, so appends on one thread
      // never reach another thread's copy.
      StringBuilder stringBuilder = new StringBuilder("Picasso-");
      return stringBuilder;
    }

    case 4: {
      PathMeasure pathMeasure2 = new PathMeasure();
      return pathMeasure2;
    }
    case 5: {
      Path path2 = new Path();
      return path2;
    }
    case 6: {
      Path path2 = new Path();
      return path2;
    }

    default: {
      float[] values = new float[4];
      return values;
    }
    }
  }
}
