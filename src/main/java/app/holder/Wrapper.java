/*
 * Types value holders as a kotlin Lazy without adding members.
 */
package app.holder;

import kotlin.Lazy;

public interface Wrapper extends Lazy {}
