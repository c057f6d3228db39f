/*
 * Resumes the suspended BaseChatViewModel.verifyPermission call: each resume stores the incoming
 * result, sets the label's sign bit and calls verifyPermission again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BaseChatContinuation(private val viewModel: BaseChatViewModel, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        // Whatever verifyPermission returns is handed back as the outcome of this resume step.
        return BaseChatViewModel.verifyPermission(viewModel, 0, this)
    }
}
