/*
 * Holds a set of flags and, per key, the violation names allowed under it.
 */
package app.strict

class StrictPolicy(
    val flags: Set<String>,
    allowedViolations: Map<String, Set<String>>,
) {
    /**
     * The outer map is copied into a new mutable map, but the inner sets are the caller's own.
     */
    val allowedViolations = allowedViolations.mapValuesTo(mutableMapOf()) { it.value }

    companion object {
        val DEFAULT = StrictPolicy(emptySet(), emptyMap())
    }
}
