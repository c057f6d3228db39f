/*
 * Declares an empty class holding no members, state or behavior.
 */
package app.ranges

class CharRangeCompanion
