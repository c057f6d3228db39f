package app.random

/**
 * [RandomBridge] that takes its java.util.Random from a per-thread holder.
 */
class ThreadLocalRandomSource : RandomBridge() {
    val randomHolder = ThreadLocal.withInitial { java.util.Random() }
    override val randomSource: java.util.Random get() = randomHolder.get() as java.util.Random
}
