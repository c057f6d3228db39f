/*
 * Identifies a product by id, locale and version, and two keys are equal only when all three
 * match.
 */
package app.compat

import util.HashCombiner

class ProductKey(
    val productId: String,
    val locale: String,
    val version: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductKey) return false
        if (productId != other.productId) return false
        if (locale != other.locale) return false
        return version == other.version
    }

    override fun hashCode(): Int {
        // The hash draws on the same three fields that equals compares, with version added after
        // the combine.
        return HashCombiner.combine(productId.hashCode() * 31, 961, locale) + version
    }
}
