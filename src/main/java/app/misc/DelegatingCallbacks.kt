/*
 * Implements many unrelated callback interfaces on one class that holds a single untyped payload,
 * and most methods cast that payload to the type they expect. So the methods that are usable
 * depend on how the instance was built, and a wrong payload fails with a ClassCastException.
 * switchCase picks the branch in methods shared by several roles, such as onFailed, onCloseMenu
 * and onOpenSubMenu, and the secondary constructors fix payload and case pairs. The Lottie helpers
 * chain through a nested instance: writeTempCacheFile names its file with buildCacheFileName and
 * places it in networkCacheDir, which reads a Context from the payload's own payload. The
 * connection callbacks hold the payload's throws__3 lock for their whole body.
 */
package app.misc

import ad.AdCallback
import app.text2.TypeInfo
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material3.interface__2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.D_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.throw__2
import app.defaults.ClassSpec
import app.startup.ConfigLoadTask
import app.text2.TextViewHelper
import app.util.HandlerFactory
import app.window.layout.WindowConsumer
import app.window.proxy.WindowLayoutHandler
import app.window.proxy.WindowLayoutResult
import callback.SuccessCallback
import com.airbnb.lottie.network.FileExtension
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.belralin.chatgptassist.MyApplication
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureActivity
import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.util.RequestStart
import command.ViewCommand
import compat.ViewRegistry
import coroutine.CoroutineBuilders
import crypt.StringCipher
import disk.cache.DiskLruCache
import disk.cache.DiskLruCacheEditor
import disk.cache.DiskLruCacheEntry
import disk.cache.DiskLruCacheValue
import fab.ButtonSize
import font.TypefaceApplier
import json.CacheKey
import location.SettingsResultHolder
import menu.MenuBuilder
import menu.MenuCallback
import menu.SubMenuBuilder
import profile.DiagnosticsCallback
import report.RequestReporter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Proxy
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * 按 switchCase 分派的多接口回调实现，payload 为被委托的对象。
 */
class DelegatingCallbacks(@JvmField var payload: Any?, @JvmField val switchCase: Int) : ButtonSize,
    MenuCallback,
    zabz,
    TypefaceApplier,
    ObjectConstructor<Any?>,
    SuccessCallback,
    Continuation<Any?, Any?>,
    RemoteCall<zzaz, Any>,
    DiagnosticsCallback,
    AdCallback,
    ViewCommand {
    /**
     * 构造时按 switchCase 初始化 payload：
     * - 24 → LinkedHashMap
     * - 29 → HandlerFactory.create(Looper.getMainLooper())
     * - 默认 → ConcurrentHashMap(16)
     */
    constructor(switchCase: Int) : this(null, switchCase) {
        // The primary constructor has already set payload to null, so every branch replaces it;
        // any case other than 24 or 29 yields the ConcurrentHashMap that getFromCache casts to.
        when (switchCase) {
            24 -> payload = LinkedHashMap<Any?, Any?>()
            29 -> payload = HandlerFactory.create(Looper.getMainLooper())
            else -> payload = ConcurrentHashMap<Any?, Any?>(16)
        }
    }

    /**
     * Leaves payload null; the Boolean only separates this signature from the map-creating
     * one-argument constructor, so payload must be assigned before any method that casts it.
     */
    constructor(switchCase: Int, ctorDummy: Boolean) : this(null, switchCase)

    constructor(view: TextView) : this(TextViewHelper(view), 3)

    /**
     * A ClassLoader payload with case 26 is the form that consumerClass and
     * addWindowLayoutListener require.
     */
    constructor(loader: ClassLoader) : this(loader, 26)

    @Throws(RemoteException::class)
    override fun accept(client: zzaz, source: Any) {
        val completionSource = source as TaskCompletionSource<*>
        // The request comes from payload, which may be null; the source must be a
        // TaskCompletionSource, wrapped so the client's result reaches that task.
        val resultHolder = SettingsResultHolder(completionSource)
        client.zzL(payload as LocationSettingsRequest?, resultHolder, null)
    }

    // ──────────────── DiskLruCache 编辑提交 ────────────────
    val `file`: DiskLruCacheValue?
        get() {
            // Commits the edit and reads the entry back while holding the cache's monitor, so no
            // other block synchronized on the same cache runs between commit and lookup; a missing
            // entry gives null.
            val editor = payload as DiskLruCacheEditor
            val `this_synchronized` = editor.cache as DiskLruCache
            val entry = synchronized(`this_synchronized`) {
                editor.commit(true)
                `this_synchronized`.get((editor.payload as DiskLruCacheEntry).kind)
            }
            return if (entry != null) DiskLruCacheValue(entry, 0) else null
        }

    override fun perform(view: View): Boolean {
        val swipeDismiss = payload as SwipeDismissBehavior<*>
        // When public__3 rejects the view, nothing is moved and false tells the caller the action
        // was not handled.
        if (swipeDismiss.public__3(view)) {
            val registeredViews: WeakHashMap<*, *> = ViewRegistry.views
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val swipe = swipeDismiss.try__3
            // Example: a 200 px view in left-to-right layout with END_TO_START moves by -200, and
            // with START_TO_END by +200; right-to-left layout flips START_TO_END to negative.
            val startAlphaSwipeDistance =
                if ((swipe == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) || (swipe == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)) -view.width else view.width
            view.offsetLeftAndRight(startAlphaSwipeDistance)
            // The view is shifted by its full width and made invisible before the dismiss
            // listener, if one is set, is told.
            view.alpha = 0f
            val listener = swipeDismiss.for__3
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    // ──────────────── WindowManager ────────────────
    fun addWindowLayoutListener(
        obj: Any,
        adapter: ClassSpec,
        activity: Activity,
        consumer: WindowConsumer
    ): WindowLayoutResult {
        // Builds a dynamic proxy implementing java.util.function.Consumer, loaded through the
        // payload ClassLoader, so every call on it goes to a WindowLayoutHandler holding the
        // adapter and consumer.
        val handler = WindowLayoutHandler(adapter, consumer)
        val proxy = Proxy.newProxyInstance(
            payload as ClassLoader?,
            arrayOf<Class<*>>(this.consumerClass()),
            handler
        )
        // obj must expose addWindowLayoutInfoListener(Activity, Consumer); reflection failures
        // propagate to the caller.
        obj.javaClass
            .getMethod("addWindowLayoutInfoListener", Activity::class.java, this.consumerClass())
            .invoke(obj, activity, proxy)
        // The remove method is only looked up here; returning it with obj and the same proxy lets
        // the caller unregister exactly what was added.
        val remover =
            obj.javaClass.getMethod("removeWindowLayoutInfoListener", this.consumerClass())
        return WindowLayoutResult(remover, obj, proxy)
    }

    /**
     * Type [CacheKey] 的 payload 在 DelegatingCallbacks 绑定为 ConcurrentHashMap —— 缓存 (descriptor, key) → entity 的两级查找。
     */
    @Suppress("UNCHECKED_CAST")
    fun getFromCache(descriptor: TypeInfo, key: CacheKey): Any? {
        // Two-level lookup: the value for descriptor is itself a map; a missing descriptor gives
        // null before key is consulted.
        val byKey = (payload as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?
        return byKey?.get(key)
    }

    override fun applyTypeface(typeface: Typeface?) {
        // Any pending font callback is marked cancelled first; break__3(false) runs only when the
        // new typeface is a different object, compared by identity.
        val textHelper = payload as com.google.android.material.internal.for__2
        val fontCallback = textHelper.package__3
        if (fontCallback != null) {
            fontCallback.cancelled = true
        }
        if (textHelper.extends__3 !== typeface) {
            textHelper.extends__3 = typeface
            textHelper.break__3(false)
        }
    }

    // ──────────────── Lottie 文件缓存工具 ────────────────
    fun networkCacheDir(): File {
        // The payload here is another DelegatingCallbacks whose own payload must be a Context.
        val provider = payload as DelegatingCallbacks
        val file = File((provider.payload as Context).cacheDir, "lottie_network_cache")
        // A plain file with the directory's name would block mkdirs, so it is deleted first;
        // mkdirs' result is not checked.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(path: String, stream: InputStream, extension: FileExtension): File {
        // Example: path "a/b-c.json" becomes "lottie_cache_abcjson" followed by the extension's
        // temp suffix.
        val fileName = buildCacheFileName(path, extension, true)
        val file = File(networkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                // Copies in 1024-byte chunks until read returns -1; the nested finally blocks
                // close the output and then the input even when a write fails, so the caller's
                // stream is always consumed and closed.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    override fun onFailed() {
        when (switchCase) {
            // Case 17 clears the chat ad flag, stores the current time in milliseconds as the ad
            // time control, then leaves through backAc; other cases only report a failed request.
            17 -> {
                val activity = payload as ChatPictureActivity
                activity.adLoadStartByChat = false
                MyMMKV.setInterstitialAdAndNativeAdTimeControl(System.currentTimeMillis())
                activity.backAc()
            }
            else -> {
                val start = RequestStart.FAIL
                val message = StringCipher.decode(byteArrayOf(), byteArrayOf())
                RequestReporter.report(start, message)
            }
        }
    }

    override fun getHeight(): Int {
        // collapsedSize serves as both height and width, giving a square collapsed button.
        return (payload as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = payload as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(button.collapsedSize, button.collapsedSize)
    }

    override fun getWidth(): Int {
        return (payload as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getPaddingStart(): Int {
        // Start and end padding both use collapsedPadding, so the collapsed content is centred.
        return (payload as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun onResultReceived(code: Int, data: Serializable?) {
        // 诊断码 6..8 携带的数据是异常对象
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (payload as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onLoadingChanged(loading: Boolean) {
        (payload as ChatPictureActivity).adLoadStartByChat = loading
    }

    override fun construct(): Any? {
        @Suppress("UNCHECKED_CAST")
        val type = payload as Class<Any>
        try {
            // UnsafeAllocator creates the object without running any constructor, so its fields
            // start at default values; any failure is rethrown with a message naming the type.
            return UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + type +
                    ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Case 6 hands the menu to the payload; other cases close a submenu through its parent's
        // root menu and then notify throw__3 when it is set.
        when (switchCase) {
            6 -> {
                (payload as androidx.appcompat.app.finally__2).import__3(menu)
            }
            else -> {
                if (menu is SubMenuBuilder) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                val callback = (payload as androidx.appcompat.widget.const__2).throw__3
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing)
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class)
    fun consumerClass(): Class<*> {
        // Resolved by name through the payload loader on every call, three times per
        // addWindowLayoutListener; ClassNotFoundException propagates.
        return (payload as ClassLoader).loadClass("java.util.function.Consumer")
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        // Case 6 returns true even when no window callback exists.
        when (switchCase) {
            6 -> {
                val callback = (payload as androidx.appcompat.app.finally__2).switch__3.callback
                if (callback != null) {
                    // 108: 支持库 ActionBar 的 feature id
                    callback.onMenuOpened(108, subMenu)
                }
                return true
            }
            else -> {
                val presenter = payload as androidx.appcompat.widget.const__2
                val openMenu = presenter.final__3
                var handled = false
                // Reopening the menu already held in final__3 is ignored and returns false;
                // otherwise the submenu item's id is stored in transient__3 before forwarding.
                if (subMenu !== openMenu) {
                    presenter.transient__3 = (subMenu as SubMenuBuilder).item.id
                    val callback = presenter.throw__3
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(subMenu)
                    }
                }
                return handled
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // On success nothing is set on completionSource and only its task is returned.
        val successful = task.isSuccessful
        @Suppress("UNCHECKED_CAST")
        val completionSource = payload as TaskCompletionSource<Any?>
        if (!successful) {
            if (task.exception != null) {
                val exception = task.exception
                if (exception != null) {
                    completionSource.setException(exception)
                }
            } else {
                // A failed task without an exception, as for a cancelled task, completes with
                // null; trySetResult does not throw if the source is already completed, unlike
                // setException.
                completionSource.trySetResult(null)
            }
        }
        return completionSource.task
    }

    override fun onSuccess() {
        // Starts ConfigLoadTask in the application's scope before reporting success.
        CoroutineBuilders.launch((payload as MyApplication).appScope, null, null, ConfigLoadTask(2, null), 3)
        val start = RequestStart.SUCCESS
        val message = StringCipher.decode(byteArrayOf(), byteArrayOf())
        RequestReporter.report(start, message)
    }

    fun processAppeared(holder: D_2, preInfo: interface__2?, postInfo: interface__2) {
        val recyclerView = payload as RecyclerView
        holder.while__3(false)
        val animator = recyclerView.j as throw__2
        val started: Boolean
        // Example: preInfo (10, 20) and postInfo (10, 50) differ in position, so goto__3 animates
        // from 10, 20 to 10, 50.
        if (preInfo != null && (preInfo.if__3 != postInfo.if__3 || preInfo.for__3 != postInfo.for__3)) {
            started = animator.goto__3(holder, preInfo.if__3, preInfo.for__3, postInfo.if__3, postInfo.for__3)
        } else {
            // With no preInfo or no movement the holder fades in: it is passed to const__3, given
            // alpha 0 and queued in break__3.
            animator.const__3(holder)
            holder.if__3.alpha = 0f
            animator.break__3.add(holder)
            started = true
        }
        // i() is called only when the animator accepted the holder.
        if (started) {
            recyclerView.i()
        }
    }

    override fun getPaddingEnd(): Int {
        return (payload as ExtendedFloatingActionButton).collapsedPadding
    }

    fun processDisappeared(holder: D_2, preInfo: interface__2, postInfo: interface__2?) {
        val recyclerView = payload as RecyclerView
        // The holder is handed to const__3.catch__3 and else__3 before any animation is chosen.
        recyclerView.const__3.catch__3(holder)
        recyclerView.else__3(holder)
        holder.while__3(false)
        val animator = recyclerView.j as throw__2
        val oldLeft = preInfo.if__3
        val oldTop = preInfo.for__3
        val itemView = holder.if__3
        // Without postInfo the target is the item view's current position; example: preInfo (0,
        // 100) with the view still at left 0, top 100 yields no movement, so the holder goes to
        // this__3.
        val newLeft = if (postInfo == null) itemView.left else postInfo.if__3
        val newTop = if (postInfo == null) itemView.top else postInfo.for__3
        val started: Boolean
        if (!holder.catch__3() && (oldLeft != newLeft || oldTop != newTop)) {
            // The view is laid out at the target with unchanged size before goto__3 animates from
            // the old position; this is skipped when catch__3 returns true.
            itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
            started = animator.goto__3(holder, oldLeft, oldTop, newLeft, newTop)
        } else {
            animator.const__3(holder)
            animator.this__3.add(holder)
            started = true
        }
        if (started) {
            recyclerView.i()
        }
    }

    override fun zaa(result: ConnectionResult) {
        val apiClient = payload as com.google.android.gms.common.api.internal.for__2
        // The result is stored and try__3 runs under throws__3; the finally unlocks even when
        // try__3 throws.
        apiClient.throws__3.lock()
        try {
            apiClient.return__3 = result
            com.google.android.gms.common.api.internal.for__2.try__3(apiClient)
        } finally {
            apiClient.throws__3.unlock()
        }
    }

    override fun zab(connectionHint: Bundle?) {
        val apiClient = payload as com.google.android.gms.common.api.internal.for__2
        apiClient.throws__3.lock()
        try {
            val storedHint = apiClient.public__3
            // The first non-null hint is kept as is, and later hints are merged into that stored
            // bundle.
            if (storedHint == null) {
                apiClient.public__3 = connectionHint
            } else if (connectionHint != null) {
                storedHint.putAll(connectionHint)
            }
            apiClient.return__3 = ConnectionResult.RESULT_SUCCESS
            com.google.android.gms.common.api.internal.for__2.try__3(apiClient)
        } finally {
            apiClient.throws__3.unlock()
        }
    }

    override fun zac(cause: Int, clientSettingsChanged: Boolean) {
        val apiClient = payload as com.google.android.gms.common.api.internal.for__2
        apiClient.throws__3.lock()
        try {
            // Only the first suspension after a successful static__3 is reported to throw__3, with
            // an early return that leaves both results set; otherwise the flag resets, const__3 is
            // told, and both results are cleared.
            if (!apiClient.switch__3) {
                val connectionResult = apiClient.static__3
                if (connectionResult != null && connectionResult.isSuccess) {
                    apiClient.switch__3 = true
                    apiClient.throw__3.onConnectionSuspended(cause)
                    return
                }
            }
            apiClient.switch__3 = false
            apiClient.const__3.zac(cause, clientSettingsChanged)
            apiClient.static__3 = null
            apiClient.return__3 = null
        } finally {
            apiClient.throws__3.unlock()
        }
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(
            path: String,
            extension: FileExtension,
            isTemp: Boolean
        ): String {
            // \W+ removes every run of non-word characters, so "a/b.json" with isTemp false
            // becomes "lottie_cache_abjson" plus the regular extension.
            return "lottie_cache_" + path.replace("\\W+".toRegex(), "") + (if (isTemp) extension.tempExtension() else extension.extension)
        }
    }
}
