/*
 * Shares window layout listeners per Context: all callbacks registered for one context go into a
 * single ListenerHolder. Only the first registration for a context attaches a listener to the
 * WindowLayoutComponent, through consumerAdapter when WindowVersion is below 2 and directly
 * otherwise. Removing the last callback for a context detaches that listener. Every map is read
 * and changed only while holding lock, so registration and removal cannot interleave.
 */
package app.window.layout

import android.app.Activity
import android.content.Context
import androidx.window.extensions.core.util.function.Consumer
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import app.ads.SwitchingExecutor
import app.misc.DelegatingCallbacks
import backend.LayoutRegistry
import compat.WindowLayoutResult
import compat.WindowVersion
import core.holder.break__2
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutRegistry(
    val component: WindowLayoutComponent,
    consumerAdapter: DelegatingCallbacks
) : LayoutRegistry {
    val consumerAdapter: DelegatingCallbacks = consumerAdapter
    val lock = ReentrantLock()
    /**
     * One holder per context; callbackToContext is the reverse index that lets unregisterCallback
     * find a holder from the callback alone.
     */
    val contextToRegistrations = mutableMapOf<Context, ListenerHolder>()
    val callbackToContext = mutableMapOf<break__2, Context>()
    /**
     * For a given holder, at most one of these two maps gets an entry, chosen by the version
     * branch at registration.
     */
    val registrationToExtension = mutableMapOf<ListenerHolder, WindowLayoutResult>()
    val registrationToConsumer = mutableMapOf<ListenerHolder, Consumer<WindowLayoutInfo>>()

    override fun registerCallback(
        context: Context,
        executor: SwitchingExecutor,
        callback: break__2
    ) {
        lock.withLock {
            val existingHolder = contextToRegistrations[context]
            // The context already has a platform listener, so the callback joins its holder and no
            // new listener is attached.
            if (existingHolder != null) {
                existingHolder.addCallback(callback)
                callbackToContext[callback] = context
                return
            }

            val listenerHolder = ListenerHolder(context)
            contextToRegistrations[context] = listenerHolder
            callbackToContext[callback] = context
            listenerHolder.addCallback(callback)

            if (WindowVersion.version() < 2) {
                val consumer = WindowConsumer(listenerHolder)
                // A non-Activity context gets one empty WindowLayoutInfo and no extension
                // registration. When it is later unregistered, the remove finds nothing and
                // unregister is skipped.
                if (context !is Activity) {
                    listenerHolder.accept(WindowLayoutInfo(emptyList()))
                    return
                }

                val extension = consumerAdapter.registerLayoutListener(
                    component = component,
                    info = WindowLayoutInfo::class,
                    activity = context,
                    consumer = consumer
                )
                registrationToExtension[listenerHolder] = extension
            } else {
                val consumer = Consumer<WindowLayoutInfo> { info ->
                    listenerHolder.accept(info)
                }
                // Stored so that the same Consumer instance can later be passed to
                // removeWindowLayoutInfoListener.
                registrationToConsumer[listenerHolder] = consumer
                component.addWindowLayoutInfoListener(context, consumer)
            }
        }
    }

    override fun unregisterCallback(callback: break__2) {
        lock.withLock {
            // An unknown or already removed callback returns with no change.
            val context = callbackToContext[callback] ?: return
            val listenerHolder = contextToRegistrations[context] ?: return
            listenerHolder.removeCallback(callback)
            callbackToContext.remove(callback)

            // If there are no more callbacks, cleanup references to the listener holder. Either
            // removed the extension registration or the consumer if API 2 or greater is used.
            if (listenerHolder.isEmpty) {
                contextToRegistrations.remove(context)
                // Takes the same version branch as registerCallback to decide which stored
                // registration to release.
                if (WindowVersion.version() < 2) {
                    registrationToExtension.remove(listenerHolder)?.unregister()
                } else {
                    registrationToConsumer.remove(listenerHolder)?.let { consumer ->
                        component.removeWindowLayoutInfoListener(consumer)
                    }
                }
            }
        }
    }
}
