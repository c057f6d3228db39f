/*
 * Declares an empty class with no members.
 */
package app.defaults

class DefaultsHolder
