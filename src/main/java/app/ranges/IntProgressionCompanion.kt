/*
 * An empty class declaration with no members, state or behavior.
 */
package app.ranges

class IntProgressionCompanion
