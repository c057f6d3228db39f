/*
 * Pairs a tag name with its position. As a data class, two keys are equal when both fields match.
 */
package complaint

data class TagTypeKey(private val name: String, private val position: Int)
