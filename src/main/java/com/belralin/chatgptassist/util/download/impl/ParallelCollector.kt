/*
 * Emits each input string into the collector in list order, suspending on every emit.
 */
package com.belralin.chatgptassist.util.download.impl

import kotlinx.coroutines.flow.FlowCollector

class ParallelCollector(private val inputs: List<String>) {
    suspend fun collect(flowCollector: FlowCollector<Any?>) {
        inputs.forEach { value -> flowCollector.emit(value) }
    }
}
