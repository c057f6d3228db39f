/*
 * Single-method contract: fetch receives a Kotlin continuation and returns its result untyped.
 */
package app.fetch;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
