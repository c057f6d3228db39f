package nodes

import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.S_2
import androidx.recyclerview.widget.extends__2
import com.google.common.reflect.instanceof__2
import documents.Document

/**
 * Calls a lifecycle callback on the node returned by the applier.
 */
internal object NodeDeactivator : CollectContinuation(0, 0, 3) {
    override fun applyChanges(
        mutationContext: extends__2,
        state: instanceof__2,
        context: S_2,
        document: Document,
    ) {
        (state.static__3() as ComposeNodeLifecycleCallback).break__3()
    }
}
