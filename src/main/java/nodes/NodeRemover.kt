/*
 * Builds a CollectContinuation from (0, 1, 1) that names parameter 0 "nodes" and, when applied,
 * passes each element of that array argument to state.throw__3.
 */
package nodes

import androidx.compose.runtime.S_2
import androidx.recyclerview.widget.extends__2
import com.google.common.reflect.instanceof__2
import documents.Document
import params.ParameterIndex

/**
 * Hands each node of the first object argument to the applier.
 */
object NodeRemover : CollectContinuation(0, 1, 1) {
    /**
     * Only index 0 gets the name "nodes"; other indexes use the parent's naming.
     */
    override fun getNodeName(parameter: Int): String {
        return if (ParameterIndex.matches(parameter, 0)) "nodes" else super.getNodeName(parameter)
    }

    override fun applyChanges(
        mutationContext: extends__2,
        state: instanceof__2,
        context: S_2,
        document: Document,
    ) {
        // The cast throws ClassCastException if argument 0 is not an array.
        for (nodeId in mutationContext.try__3(0) as Array<*>) {
            state.throw__3(nodeId)
        }
    }
}
