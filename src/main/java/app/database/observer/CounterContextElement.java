/*
 * Coroutine context element pairing a delegate with an AtomicInteger counter that starts at zero.
 * Its key is the shared KEY constant, and each of fold, get, minusKey and plus passes this element
 * to a static helper in kotlin.coroutines.else__2 and returns that helper's result.
 */
package app.database.observer;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import app.security.VersatileAdapter;

/**
 * Coroutine context element holding a delegate and a counter.
 */
public final class CounterContextElement implements CoroutineContext.Element {
  public final kotlin.coroutines.case_ delegate;
  /**
   * Created at zero for each element; being an AtomicInteger, it can be changed by concurrent
   * coroutines without extra locking.
   */
  public final AtomicInteger counter;
  public static final VersatileAdapter KEY = new VersatileAdapter(10);

  public CounterContextElement(final kotlin.coroutines.case_ delegate) {
    this.delegate = delegate;
    this.counter = new AtomicInteger(0);
  }

  @Override
  public final Object fold(final Object recipeProvider, final Function2 operation) {
    return kotlin.coroutines.else__2.if__3(this, recipeProvider, operation);
  }

  @Override
  public final CoroutineContext.Element get(final kotlin.coroutines.goto__2 key) {
    return kotlin.coroutines.else__2.for__3(this, key);
  }

  @Override
  public final kotlin.coroutines.goto__2 getKey() {
    return KEY;
  }

  @Override
  public final CoroutineContext minusKey(final kotlin.coroutines.goto__2 key) {
    return kotlin.coroutines.else__2.new__3(this, key);
  }

  @Override
  public final CoroutineContext plus(final CoroutineContext condition) {
    return kotlin.coroutines.else__2.try__3(condition, this);
  }
}
