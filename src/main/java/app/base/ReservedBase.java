/*
 * Abstract class with no members, serving only as a supertype.
 */
package app.base;

public abstract class ReservedBase {}
