/*
 * Implements many unrelated callback interfaces on one object: each constructor fixes a numeric
 * kind and stores a matching value, and each callback casts value to the type it expects, so
 * calling a method that does not fit the stored value throws ClassCastException. With the default
 * kind the value is a LinkedHashMap from an activity key to a list of BackStackEntry, which
 * entries, addEntry and topEntry read and change under this object's lock. The path methods such
 * as moveTo, lineTo and close append nodes to an ArrayList value in call order. Other kinds hold a
 * ContentInfo, a BitSet, an activity or fragment for ad callbacks, or an L_2 whose methods are
 * forwarded to it unchanged.
 */
package app.backstack

import accessibility.ViewCommand
import activityresult.ResultCallback
import adevents.AdFinishedListener
import adjobs.EditInterstitialCoroutine
import adstate.AdLoadStateListener
import android.app.Activity
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.location.Location
import android.os.RemoteException
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.protected__2
import androidx.appcompat.widget.while__2
import androidx.compose.animation.core.I_2
import androidx.compose.animation.core.K_2
import androidx.compose.animation.core.L_2
import androidx.compose.animation.core.import__2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.h0_2
import androidx.compose.ui.graphics.vector.return__2
import androidx.compose.ui.graphics.vector.switch__2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.v_2
import androidx.paging.o1_2
import androidx.paging.r1_2
import androidx.paging.t1_2
import androidx.viewpager2.widget.ViewPager2
import animation.SpringAnimations
import appcontext.ApplicationHolder
import bits.BitHolder
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.extends__2
import com.google.android.material.internal.finally__2
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.k4_2
import com.google.common.collect.o4
import com.google.common.collect.p4
import com.google.gson.JsonIOException
import com.google.gson.internal.class_
import com.squareup.picasso.final__2
import com.squareup.picasso.volatile__2
import com.belralin.chatgptassist.ui.example.EditActivity
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import com.belralin.chatgptassist.ui.robot.InterstitialTimerCoroutine
import com.belralin.chatgptassist.ui.robot.RobotsFragment
import com.belralin.chatgptassist.util.MyMMKV
import compat.ContentInfoSource
import compat.InsetsListener
import compat.ViewCompatAccess
import compat.WindowInsetsWrapper
import coroutines.Scopes
import crypt.StringCipher
import crypto.CipherEngine
import crypto.EngineSource
import debug.DebugUtils
import di.ContextModule
import di.InstanceFactory
import emoji.EmojiLoader
import emojistate.FixedState
import emojistate.LoadCallback
import function.KeyFunction
import lifecycle.ActivityStackManager
import location.TaskResultCallback
import menu.ActionMenu
import menu.ActionMenuCallback
import pager.PageAccessibilityProvider
import startup.Startup
import store.ValueStore
import java.security.NoSuchAlgorithmException
import java.util.BitSet
import java.util.Objects
import javax.crypto.NoSuchPaddingException

/**
 * Holds a single [value] and answers each implemented callback according to [kind].
 */
class ComponentHolder : KeyFunction, InstanceFactory, AdFinishedListener, EngineSource, ActionMenuCallback,
    while__2, K_2, ViewCommand, ResultCallback, extends__2, AdLoadStateListener, class_,
    RemoteCall<zzaz, TaskCompletionSource<Void>>, InsetsListener, ContentInfoSource {

    /**
     * Picks the branch inside several callbacks: 23 in accept, 5 and 6 in the ad callbacks, 8 in
     * the menu callbacks, 27 in toString. Any other value takes each when's else branch. It is set
     * only by the constructors.
     */
    @JvmField
    val kind: Int

    /**
     * The single payload; its runtime type must match what the callbacks used for this kind cast
     * it to. No method in this class reassigns it after construction.
     */
    @JvmField
    var value: Any? = null

    /**
     * Builds kind 10. With a visibility threshold the spring parameters go to I_2, otherwise to
     * SpringAnimations. Either result is wrapped in L_2, to which break__3, new__3, goto__3,
     * throw__3 and the cast in if__3 refer.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: import__2?) {
        kind = 10
        val animations: androidx.compose.animation.core.native_ =
            if (visibilityThreshold != null) I_2(dampingRatio, stiffness, visibilityThreshold)
            else SpringAnimations(dampingRatio, stiffness)
        value = L_2(animations)
    }

    /**
     * Kinds 11, 15 and 25 get an ArrayList with capacity 32, a HashSet and a ValueStore, and kind
     * 1 leaves value null. Every other kind gets the back-stack map and registers an
     * ActivityStackManager holding this holder, so each such construction adds one more
     * registration with the application.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
            }
            11 -> {
                value = ArrayList<Any?>(32)
            }
            15 -> {
                value = HashSet<Any?>()
            }
            25 -> {
                value = ValueStore()
            }
            else -> {
                value = LinkedHashMap<Any?, Any?>()
                // read so that Startup is initialized before the callbacks are registered
                @Suppress("UNUSED_VARIABLE")
                val startupState = Startup.state
                ApplicationHolder.getApplication().registerActivityLifecycleCallbacks(ActivityStackManager(this, 2))
            }
        }
    }

    /**
     * Builds kind 21, sizing value from the per-app memory class, or from the large-heap class
     * when the app's flags request a large heap.
     */
    constructor(context: Context) {
        kind = 21
        @Suppress("UNUSED_VARIABLE")
        val keyBuilder = volatile__2.if__3
        val activityManager = context.getSystemService("activity") as ActivityManager
        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
        val largeHeap = (context.applicationInfo.flags and 0x100000) != 0
        // One seventh of the memory class in bytes: a class of 256 MB gives 256 * 1048576 / 7 =
        // 38347922. The product is computed as Long so that large classes do not overflow Int
        // before the division.
        val maxSize = ((if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass)
                * 1048576L / 7L).toInt()
        value = final__2(maxSize)
    }

    /**
     * Builds kind 27. getFlags, getSource, getClip and getWrapped read the stored ContentInfo, and
     * toString prints it.
     */
    constructor(info: ContentInfo) {
        kind = 27
        value = info
    }

    /**
     * Pairs any value with any kind without checks. The caller must give value the type that
     * kind's callbacks cast to, for example an EditActivity for kind 5 in onAdFinished.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Keeps holder's BitSet object itself rather than a copy, so changes made through either
     * holder show in both; copy is the way to get a separate set.
     */
    constructor(holder: BitHolder) {
        kind = 29
        value = holder.value as BitSet
    }

    /**
     * Builds kind 12, storing an r1_2 created with this holder and cancelPrevious.
     */
    constructor(cancelPrevious: Boolean) {
        kind = 12
        value = r1_2(this, cancelPrevious)
    }

    private fun handleMenu(menu: ActionMenu) {}

    /**
     * Each path method appends exactly one node to the ArrayList value, so node order equals call
     * order. These methods need a holder whose value is an ArrayList, such as kind 11.
     */
    fun moveTo(x: Float, y: Float) {
        (value as ArrayList<Any?>).add(switch__2(x, y))
    }

    /**
     * For kind 23, hands the stored Location to client and completes source with null at once. Any
     * other kind expects a PendingIntent and passes source wrapped in TaskResultCallback instead
     * of completing it here.
     */
    @Throws(RemoteException::class)
    override fun accept(client: zzaz, source: TaskCompletionSource<Void>) {
        when (kind) {
            23 -> {
                client.zzJ(value as Location)
                source.setResult(null)
            }
            else -> {
                val callback = TaskResultCallback(source)
                client.zzu(value as PendingIntent, callback)
            }
        }
    }

    /**
     * Walks super__3 and then throw__3 from the stored k4_2 and returns the row for key from the
     * p4 found there; any field of the wrong type throws ClassCastException.
     */
    override fun apply(key: Any?): Any? {
        return (((value as k4_2).super__3 as o4).throw__3 as p4).row(key)
    }

    override fun break__3(initialValue: import__2, targetValue: import__2, initialVelocity: import__2): import__2 {
        return (value as L_2).break__3(initialValue, targetValue, initialVelocity)
    }

    /**
     * The target page comes from the view argument, while the pager that moves comes from the
     * stored provider; with currentItem 3 the target is 2. The move happens only when private__3
     * is set, yet true is returned either way.
     */
    override fun perform(view: View): Boolean {
        val item = (view as ViewPager2).currentItem - 1
        val viewPager = (value as PageAccessibilityProvider).viewPager as ViewPager2
        if (viewPager.private__3) {
            viewPager.new__3(item)
        }
        return true
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * Forwards to the stored CipherEngine with null as the second argument; its checked exceptions
     * propagate unchanged.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        return (value as CipherEngine).getInstance(algorithm, null)
    }

    /**
     * Keeps the insets on the layout only when it fits system windows, otherwise null. It requests
     * a layout only when that kept value changes, so repeated equal insets cause no relayout. The
     * system-window insets are consumed in every case.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val layout = value as CollapsingToolbarLayout
        @Suppress("UNUSED_VARIABLE")
        val viewTags = ViewCompatAccess.viewTags
        val newInsets: WindowInsetsWrapper? = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(layout.transient__3, newInsets)) {
            layout.transient__3 = newInsets
            layout.requestLayout()
        }
        return insets.impl.consumeSystemWindowInsets()
    }

    /**
     * Clones the stored BitSet, so later changes to the copy and to this holder stay separate.
     */
    fun copy(): BitHolder {
        return BitHolder((value as BitSet).clone() as BitSet, 25)
    }

    /**
     * When the loader reports load state 1, returns a fixed true state. Otherwise returns a
     * snapshot state starting at false and registers a LoadCallback holding it and this holder, so
     * each call made before loading finishes adds one more callback.
     */
    fun emojiLoadedState(): h0_2 {
        val loader = EmojiLoader.get()
        val state: h0_2
        if (loader.getLoadState() == 1) {
            state = FixedState(true)
        } else {
            val mutableState: ParcelableSnapshotMutableState = androidx.compose.runtime.switch__2.abstract__3(false)
            loader.registerInitCallback(LoadCallback(mutableState, this))
            state = mutableState
        }
        return state
    }

    /**
     * Returns false for every kind. Kind 8 does nothing here; the else branch only casts value to
     * NavigationBarView, which throws if another type is stored.
     */
    override fun onMenuItemSelected(menu: ActionMenu, item: MenuItem): Boolean {
        when (kind) {
            8 -> {
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val unusedId = NavigationBarView.while__3
                value as NavigationBarView
            }
        }
        return false
    }

    @Synchronized
    fun topEntry(activity: FragmentActivity): BackStackEntry? {
        val list = entries(activity)
        if (list.isEmpty()) {
            return null
        }
        return list.last()
    }

    /**
     * Each inset side is copied only when its flag is set: bottom through A into G, left through B
     * into I, right through C into H. Only a change in left or right cancels v and w and calls
     * transient__3 and protected__3; a bottom change alone does not. The insets are returned
     * unchanged.
     */
    override fun final__3(view: View, insets: WindowInsetsWrapper, padding: finally__2): WindowInsetsWrapper {
        val bottomAppBar = value as BottomAppBar
        if (bottomAppBar.A) {
            bottomAppBar.G = insets.getInsetBottom()
        }
        var leftChanged = false
        if (bottomAppBar.B) {
            leftChanged = bottomAppBar.I != insets.getInsetLeft()
            bottomAppBar.I = insets.getInsetLeft()
        }
        var rightChanged = false
        if (bottomAppBar.C) {
            rightChanged = bottomAppBar.H != insets.getInsetRight()
            bottomAppBar.H = insets.getInsetRight()
        }
        if (leftChanged || rightChanged) {
            bottomAppBar.w?.cancel()
            bottomAppBar.v?.cancel()
            bottomAppBar.transient__3()
            bottomAppBar.protected__3()
        }
        return insets
    }

    fun horizontalLineTo(x: Float) {
        (value as ArrayList<Any?>).add(androidx.compose.ui.graphics.vector.const__2(x))
    }

    /**
     * Kind 5 and the else branch clear their loading flag, pass a new coroutine object to
     * v_2.break__3 of the activity or fragment, and then load the next interstitial. Kind 6
     * instead stores the current time through MyMMKV and calls startLanguageSetting with a decoded
     * extra.
     */
    override fun onAdFinished() {
        when (kind) {
            5 -> {
                val activity = value as EditActivity
                activity.adLoadStart = false
                v_2.break__3(activity).if__3(EditInterstitialCoroutine(activity, null))
                activity.interAd.load()
            }
            6 -> {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                MyMMKV.setInterstitialAdAndNativeAdTimeControl(System.currentTimeMillis())
                val extra = StringCipher.decode(byteArrayOf(), byteArrayOf())
                (value as GuidePagesActivity).startLanguageSetting(extra)
            }
            else -> {
                val fragment = value as RobotsFragment
                fragment.adLoadStartInRobot = false
                v_2.break__3(fragment).if__3(InterstitialTimerCoroutine(fragment, null))
                fragment.interAdInRobotFa.load()
            }
        }
    }

    /**
     * Returns the package name of the ContextModule's context; a null name throws
     * NullPointerException instead of being returned.
     */
    override fun get(): Any {
        val packageName = ((value as ContextModule).context as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun goto__3(
        playTimeNanos: Long,
        initialValue: import__2,
        targetValue: import__2,
        initialVelocity: import__2
    ): import__2 {
        return (value as L_2).goto__3(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * The cast throws if value is not an L_2; otherwise false is returned on every call.
     */
    override fun if__3(): Boolean {
        value as L_2
        return false
    }

    fun verticalLineTo(y: Float) {
        (value as ArrayList<Any?>).add(androidx.compose.ui.graphics.vector.finally__2(y))
    }

    /**
     * Sets the loading flag of the activity or fragment picked by kind. For kind 5 and the else
     * branch, onAdFinished later sets the same flag back to false.
     */
    override fun setAdLoading(loading: Boolean) {
        when (kind) {
            5 -> (value as EditActivity).adLoadStart = loading
            6 -> {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                (value as GuidePagesActivity).interstitialAdLoadState = loading
            }
            else -> (value as RobotsFragment).adLoadStartInRobot = loading
        }
    }

    fun lineTo(x: Float, y: Float) {
        (value as ArrayList<Any?>).add(androidx.compose.ui.graphics.vector.import__2(x, y))
    }

    /**
     * Never returns normally: it always throws JsonIOException with the stored String as its
     * message.
     */
    override fun native__2(): Any {
        throw JsonIOException(value as String)
    }

    override fun new__3(initialValue: import__2, targetValue: import__2, initialVelocity: import__2): Long {
        return (value as L_2).new__3(initialValue, targetValue, initialVelocity)
    }

    /**
     * Sends the billing response code and the result data's extras to the activity's receiver when
     * one is present. It logs when the result code is not -1 (Activity.RESULT_OK) or the response
     * code is not 0, and then finishes the activity.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = value as ProxyBillingActivityV2
        val data = activityResult.const__3
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").if__3
        val receiver = activity.throw__3
        receiver?.send(responseCode, data?.extras)
        val resultCode = activityResult.class__2
        // For example, resultCode 0 with responseCode 0 is logged, while -1 with 0 is not.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: "
                        + responseCode
            )
        }
        // Reached whether or not a receiver existed and whether or not the result was logged.
        activity.finish()
    }

    /**
     * Relative variants take offsets dx and dy and append node types distinct from their absolute
     * counterparts.
     */
    fun horizontalLineToRelative(dx: Float) {
        (value as ArrayList<Any?>).add(return__2(dx))
    }

    fun moveToRelative(dx: Float, dy: Float) {
        (value as ArrayList<Any?>).add(androidx.compose.ui.graphics.vector.super__2(dx, dy))
    }

    fun lineToRelative(dx: Float, dy: Float) {
        (value as ArrayList<Any?>).add(androidx.compose.ui.graphics.vector.extends__2(dx, dy))
    }

    /**
     * Only kind 8 reacts. When the overflow check is true, the callback is told that panel 108
     * closed. Otherwise panel 0 is prepared, and only if that returns true is the callback told
     * that the menu opened.
     */
    override fun onMenuModeChange(menu: ActionMenu) {
        when (kind) {
            8 -> {
                val actionBar = value as protected__2
                val overflowShowing = actionBar.if__3.if__3.while__3()
                val callback = actionBar.for__3
                // 108 is the support action bar panel feature id
                if (overflowShowing) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
            else -> {
            }
        }
    }

    @Synchronized
    fun addEntry(activity: Activity, entry: BackStackEntry) {
        val list = entries(activity)
        if (!androidx.fragment.app.native_::class.java.isAssignableFrom(Class.forName(entry.request.const__3))) {
            // other entries are inserted before the first native_ entry so those stay on top
            val firstOfKind = list.firstOrNull {
                androidx.fragment.app.native_::class.java.isAssignableFrom(Class.forName(it.request.const__3))
            }
            if (firstOfKind != null) {
                list.add(list.indexOf(firstOfKind), entry)
            } else {
                list.add(entry)
            }
        } else {
            list.add(entry)
        }
        DebugUtils.log("BackStack ---> " + DebugUtils.activityKey(activity) + " addEntry -> " + entry)
        // Prints the whole map, with every activity's list, not only the one just changed.
        DebugUtils.log("BackStack ---> Result -> " + (value as LinkedHashMap<*, *>))
    }

    override fun getWrapped(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Appends the object held in catch__2.new__3 rather than building a new node.
     */
    fun close() {
        (value as ArrayList<Any?>).add(androidx.compose.ui.graphics.vector.catch__2.new__3)
    }

    override fun throw__3(
        playTimeNanos: Long,
        initialValue: import__2,
        targetValue: import__2,
        initialVelocity: import__2
    ): import__2 {
        return (value as L_2).throw__3(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    @Synchronized
    fun entries(activity: Activity): MutableList<BackStackEntry> {
        @Suppress("UNCHECKED_CAST")
        val map = value as LinkedHashMap<Any?, MutableList<BackStackEntry>>
        var list = map[DebugUtils.activityKey(activity)]
        if (list == null) {
            list = ArrayList()
            map[DebugUtils.activityKey(activity)] = list
        }
        return list
    }

    override fun toString(): String {
        // Only kind 27 has its own text; every other kind uses the inherited default.
        return when (kind) {
            27 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Runs [block] in its own scope; a cancellation raised by another runner is passed on.
     */
    suspend fun runIsolated(priority: Int, block: Function1<Any?, Any?>) {
        // An o1_2 whose class__2 is this very holder, compared by identity rather than equals, is
        // swallowed, and the call returns normally.
        try {
            Scopes.coroutineScope(t1_2(this, priority, block, null))
        } catch (e: o1_2) {
            if (e.class__2 !== this) {
                throw e
            }
        }
    }

    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        (value as ArrayList<Any?>).add(androidx.compose.ui.graphics.vector.throws__2(x1, y1, x2, y2))
    }

    companion object {
        @JvmStatic
        fun createEmpty(): BitHolder {
            return BitHolder(BitSet(), 25)
        }
    }
}
