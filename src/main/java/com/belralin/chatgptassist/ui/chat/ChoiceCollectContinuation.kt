/*
 * Keeps the suspended state of ChatStreamCollector.processChunk while it walks Choice items: the
 * collector, iterator and current choice are kept here across a suspension. On resume,
 * invokeSuspend stores the outcome, sets label's top bit and calls processChunk again with this
 * continuation and a null value.
 */
package com.belralin.chatgptassist.ui.chat

import com.belralin.chatgptassist.retrofit.dataClass.Choice
import java.util.Iterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * 逻辑：续体类负责在挂起状态下继续处理后续逻辑。
 */
class ChoiceCollectContinuation(
        @JvmField val owner: ChatStreamCollector,
        continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

        @JvmField var comp: ChatStreamCollector? = null
        @JvmField var iter: Iterator<Choice>? = null
        @JvmField var choice: Choice? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
                this.result = result
                this.label = this.label or Int.MIN_VALUE
                return owner.processChunk(null, this)
        }
}
