package app.random

/**
 * [RandomBridge] that takes its java.util.Random from a per-thread holder.
 */
class ThreadLocalRandomSource : RandomBridge() {
    val randomHolder = RandomThreadLocal(0)
    override val randomSource: java.util.Random get() = randomHolder.get() as java.util.Random
}
