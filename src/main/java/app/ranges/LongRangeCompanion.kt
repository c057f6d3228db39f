/*
 * An empty class declaration holding no members, fields or behavior.
 */
package app.ranges

class LongRangeCompanion
