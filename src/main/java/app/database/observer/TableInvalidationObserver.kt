/*
 * Maps invalidated table ids back to names and notifies the wrapped observer only when at least
 * one watched table changed.
 */
package app.database.observer

class TableInvalidationObserver(
    val observer: PredicateLambda,
    val tableIds: IntArray,
    val tableNames: Array<String>
) {
    /**
     * Precomputed so the single-table path can return it without building a new set.
     */
    val tables: Set<String> = if (tableNames.isEmpty()) emptySet() else setOf(tableNames[0])

    init {
        // Names are matched to ids by index, so both arrays must have equal length.
        check(tableIds.size == tableNames.size)
    }

    fun onTablesInvalidated(invalidatedTablesIds: Set<Int>) {
        val invalidatedTables: Set<String> = when (tableIds.size) {
            0 -> emptySet()
            1 -> if (invalidatedTablesIds.contains(tableIds[0])) tables else emptySet()
            else -> buildSet {
                tableIds.forEachIndexed { index, tableId ->
                    if (invalidatedTablesIds.contains(tableId)) {
                        add(tableNames[index])
                    }
                }
            }
        }
        if (invalidatedTables.isNotEmpty()) {
            observer.onInvalidated(invalidatedTables)
        }
    }
}
