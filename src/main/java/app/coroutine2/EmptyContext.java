/*
 * Holds one shared EmptyContext instance, which implements kotlin.coroutines.goto__2 and adds no
 * members.
 */
package app.coroutine2;

public final class EmptyContext extends Object implements kotlin.coroutines.goto__2 {
    public static final EmptyContext instance = new EmptyContext();
}
