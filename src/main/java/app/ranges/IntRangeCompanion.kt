/*
 * Declares an empty class that has no members or behavior.
 */
package app.ranges

class IntRangeCompanion
