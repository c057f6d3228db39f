package bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils

/** App-wide events by type: a post reaches the observers of its type on the main thread. */
object EventBus {
    private val channels = HashMap<Class<*>, Channel<*>>()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Synchronized
    fun <T : Any> get(type: Class<T>): Channel<T> = channels.getOrPut(type) { Channel<T>() } as Channel<T>

    class Channel<T : Any> {
        private val live = MutableLiveData<T>()

        fun post(value: T) = ThreadUtils.runOnUiThread { live.value = value }

        /** Observes posts made from now on while [owner] is active. */
        fun observe(owner: LifecycleOwner, observer: Observer<T>) {
            var skip = live.value != null
            live.observe(owner) { if (skip) skip = false else observer.onChanged(it) }
        }
    }
}
