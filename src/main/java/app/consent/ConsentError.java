/*
 * Immutable holder for the message that describes a failed consent operation.
 */
package app.consent;

public final class ConsentError{ public final String message; public ConsentError(String m){message=m;}}
