/*
 * Serves several small roles, and the constructor that is called decides which role the three
 * slots hold. As a work-request builder, it keeps a UUID, a JobSpec and a tag set; copyWorkRequest
 * hands them out and then moves to a new id and a copied spec. As a route builder, it is filled by
 * setBackendName and direct slot writes, then read by buildBackendRequest. enqueueEvent builds
 * such a route and an event record, then schedules them on an executor. The cache role keeps two
 * maps behind one Token lock. The window role must see registerActivity before layout updates, and
 * the coroutine role pairs a one-shot flag with its own scope.
 */
package app.work

import android.app.Activity
import android.content.ClipDescription
import android.net.Uri
import androidx.appcompat.widget.L0_2
import androidx.appcompat.widget.extends__2
import androidx.lifecycle.default__2
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.OverwritingInputMerger
import androidx.work.WorkInfo
import cache.Entry
import cache.EntryKey
import cache.Key
import cache.Loader
import cache.Serializer
import callbacks.ResultCallback
import collection.ArrayStore
import collection.EmptyArrays
import collection.ObjectMap
import com.google.android.datatransport.Priority
import coroutines.CoroutineHelpers
import coroutines.DispatcherHolder
import events.Event
import events.PayloadFormat
import extension.LayoutBackend
import extension.LayoutListener
import handlers.HookHandler
import hooks.Hooks
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import jobs.Scope
import jobs.ScopeContexts
import launcher.InvokeBlock
import launcher.ReferenceBlock
import layout.LayoutInfo
import listeners.ListenerRegistry
import listeners.Registration
import persistence.Initializer
import persistence.Uploader
import providers.InitializerProvider
import provision.InstanceFactory
import queues.Buffer
import registry.Listener
import requests.Conditions
import requests.Payload
import requests.Request
import requests.UriTriggers
import scheduling.ScheduleTask
import scheduling.Scheduler
import scheduling.SchedulerProvider
import scheduling.WorkScheduler
import spec.JobSpec
import support.Token
import time.TimeSource
import timing.TickSource
import transport.EncodedBytes
import transport.EventRuntime
import transport.Route
import window.CallbackInterface

/**
 * Holds three untyped slots shared by several small roles; each constructor
 * sets up the slots for one role and the methods of that role read them.
 */
class WorkRequestBuilder : UriContent, Registration, InstanceFactory
{
	// Third slot: depending on role, a tag set, a lock Token, a coroutine Scope, a layout map, a
	// Priority, an EventRuntime, a provider or a ClipDescription.
	@JvmField
	var store: Any? = null

	// First slot: depending on role, a UUID, a backend name, a Route, the map for non-null cache
	// entries, a registry, a CallbackInterface, a provider or a Uri.
	@JvmField
	var primary: Any? = null

	// Second slot: depending on role, a JobSpec, the store for null cache entries, a one-shot
	// flag, a ReentrantLock, route extras, a PayloadFormat, a provider or a Uri.
	@JvmField
	var secondary: Any? = null

	constructor(variant: Int)
	{
		// Only 5, 6 and 11 have their own branches; every other value sets up the coroutine role.
		when (variant) {
			5 -> {
				primary = Collections.emptyList<Any>()
				secondary = Collections.emptyList<Any>()
			}

			6 -> {
				primary = ObjectMap()

				val arrayStore = ArrayStore()

				// The store is pointed at the shared empty arrays with size zero, so the cache
				// starts empty.
				arrayStore.hashes = EmptyArrays.HASHES
				arrayStore.entries = EmptyArrays.ENTRIES
				arrayStore.size = 0
				secondary = arrayStore
				// This Token is the monitor that getOrCreateEntry and putValue lock before
				// touching either map.
				store = Token(2)
			}

			11 -> {
				primary = Buffer()
				secondary = Buffer()
				store = Token(24)
			}

			else -> {
				// The flag starts false, so the first launchOnce call is the one that launches.
				secondary = AtomicBoolean(false)
				Hooks.register(HookHandler(this, 13))

				val dispatcher = DispatcherHolder.dispatcher

				// launchForReference launches into this scope, and launchOnce cancels it.
				store = CoroutineHelpers.newScope(ScopeContexts.DEFAULT)
			}
		}
	}

	/**
	 * Creates a `Builder`
	 *
	 * @param workerClass The `Class` of the Worker to use
	 */
	constructor(workerClass: Class<*>)
	{
		// The spec id is this UUID's string; copyWorkRequest keeps them matched when it moves to a
		// new id.
		primary = UUID.randomUUID()
		secondary = JobSpec(
			(primary as UUID).toString(),
			workerClass.name
		)
		// The tag set starts with the worker class name.
		store = HashSet<String>()

		val name = workerClass.name

		(store as HashSet<String>).add(name)
		(secondary as JobSpec).inputMergerClassName = OverwritingInputMerger::class.java.name
	}

	// Used by roles whose slot contents come from the caller, such as enqueueEvent, get and the
	// Uri and description getters.
	constructor(first: Any?, second: Any?, third: Any?)
	{
		primary = first
		secondary = second
		store = third
	}

	constructor(callbackInterface: CallbackInterface)
	{
		primary = callbackInterface
		secondary = ReentrantLock()
		store = WeakHashMap<Activity, LayoutInfo?>()
	}

	// Route-builder role: a caller fills it with setBackendName, store and secondary, then calls
	// buildBackendRequest.
	constructor()

	fun setBackendName(backendName: String?)
	{
		if (backendName == null) {
			throw NullPointerException("Null backendName")
		}
		primary = backendName
	}

	/** Removes this listener from its key and puts the remaining list back if it is not empty. */
	fun unregister()
	{
		val registry = primary as ListenerRegistry
		val listenersByKey = registry.listenersByKey
		// Removing the list and putting it back only when it is non-empty means a key whose last
		// listener goes is left with no entry.
		val key = secondary as String?
		val listeners = listenersByKey.remove(key) as MutableList<Any?>?

		listeners?.remove(store as Listener?)

		if (listeners != null && !listeners.isEmpty()) {
			registry.listenersByKey.put(key, listeners)
		}
	}

	/**
	 * Builds the request from the current id, spec and tags, then gives this
	 * builder a new id and a copy of the spec so it can be used again.
	 */
	fun copyWorkRequest(): Request
	{
		// The tag set is never replaced here, so the returned request and this builder go on
		// sharing one set object.
		val id = primary as UUID?
		val spec = secondary as JobSpec
		val tags = store as HashSet<*>?
		val request = Request()

		request.id = id
		request.spec = spec
		request.tags = tags

		val constraints = spec.constraints
		// For example, an expedited spec with requiresCharging set throws; a network type or
		// requiresStorageNotLow alone passes.
		val hasOtherConstraints = constraints.uriTriggers.triggers.size > 0 ||
			constraints.requiresBatteryNotLow ||
			constraints.requiresCharging ||
			constraints.requiresDeviceIdle

		// The check runs before the id and spec are replaced, so on a throw the builder keeps its
		// current state.
		if ((secondary as JobSpec).expedited && hasOtherConstraints) {
			throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
		}

		primary = UUID.randomUUID()

		val source = secondary as JobSpec
		val copy = JobSpec()

		// Each of these defaults is overwritten below from source.
		copy.state = WorkInfo.State.ENQUEUED
		copy.input = Payload.EMPTY
		copy.output = Payload.EMPTY
		copy.constraints = Conditions.NONE
		copy.backoffPolicy = BackoffPolicy.EXPONENTIAL
		copy.backoffDelay = 30000L
		copy.scheduleRequestedAt = -1L
		copy.outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
		copy.id = source.id
		copy.workerClassName = source.workerClassName
		copy.state = source.state
		copy.inputMergerClassName = source.inputMergerClassName
		// New Payload objects are built from the source values, so the two specs do not hold the
		// same Payload instances.
		copy.input = Payload(source.input)
		copy.output = Payload(source.output)
		copy.initialDelay = source.initialDelay
		copy.interval = source.interval
		copy.flex = source.flex

		val sourceConstraints = source.constraints
		val constraintsCopy = Conditions(0)

		constraintsCopy.networkType = NetworkType.NOT_REQUIRED
		constraintsCopy.contentUpdateDelay = -1L
		constraintsCopy.maxContentDelay = -1L
		// This fresh UriTriggers is replaced by the source's object below, so both specs share one
		// triggers object.
		constraintsCopy.uriTriggers = UriTriggers()
		constraintsCopy.requiresCharging = sourceConstraints.requiresCharging
		constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle
		constraintsCopy.networkType = sourceConstraints.networkType
		constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow
		constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow
		constraintsCopy.uriTriggers = sourceConstraints.uriTriggers

		copy.constraints = constraintsCopy
		copy.attemptCount = source.attemptCount
		copy.backoffPolicy = source.backoffPolicy
		copy.backoffDelay = source.backoffDelay
		copy.periodStart = source.periodStart
		copy.retentionDuration = source.retentionDuration
		copy.scheduleRequestedAt = source.scheduleRequestedAt
		copy.expedited = source.expedited
		copy.outOfQuotaPolicy = source.outOfQuotaPolicy
		// The builder keeps the copy, while the returned request keeps the source spec.
		secondary = copy
		// The copied id is replaced with the new UUID's string.
		copy.id = (primary as UUID).toString()

		return request
	}

	fun buildBackendRequest(): Route
	{
		// Collects the names of the missing fields. With both fields null the message reads
		// "Missing required properties: backendName priority". The extras are optional.
		var missing = if ((primary as String?) == null) " backendName" else ""

		if ((store as Priority?) == null) {
			missing = missing + " priority"
		}
		if (missing.isNotEmpty()) {
			throw IllegalStateException("Missing required properties:" + missing)
		}

		return Route(primary as String, secondary as ByteArray?, store as Priority)
	}

	override fun getSecondaryUri(): Uri? = secondary as Uri?

	/**
	 * Returns the cached value for [key]; on a miss it is loaded with [loader] and
	 * cached, null results in the second map and others in the first.
	 */
	suspend fun getOrCreateEntry(key: Key, serializer: Serializer, loader: Loader): Any?
	{
		val entryKey = EntryKey(key)

		// Checks the non-null map first, then the null map. A hit in the null map returns null
		// without loading again.
		synchronized(store as Token) {
			var entry = (primary as ObjectMap).get(entryKey) as Entry?

			if (entry == null) {
				entry = (secondary as ArrayStore).get(entryKey) as Entry?
			}
			if (entry != null) {
				return entry.value
			}
		}

		// The loader runs outside the lock. If two callers miss at the same time, both may load,
		// and the later put wins.
		val value = loader.invoke()

		synchronized(store as Token) {
			if (value == null) {
				(secondary as ArrayStore).put(entryKey, Entry(null))
			} else {
				(primary as ObjectMap).put(entryKey, Entry(value))
			}
		}

		return value
	}

	fun launchForReference(reference: WeakReference<*>, function: Function1<*, *>, scope: default__2)
	{
		val block = ReferenceBlock(this, reference, scope, function, null)

		// Launched into the builder's own scope, which was set up by the coroutine-role
		// constructor.
		CoroutineHelpers.launch(store as Scope, null, null, block, 3)
	}

	override fun getPrimaryUri(): Uri? = primary as Uri?

	fun enqueueEvent(event: Event)
	{
		val callback = ResultCallback(7)
		val route = primary as Route
		val format = secondary as PayloadFormat
		val runtime = store as EventRuntime
		// A separate route builder is filled with this route's backend name and extras plus the
		// event's priority.
		val builder = Route.builder()

		builder.setBackendName(route.backendName)

		// An event without a priority throws here, before anything is scheduled.
		val priority = event.priority ?: throw NullPointerException("Null priority")

		builder.store = priority
		builder.secondary = route.extras

		val destination = builder.buildBackendRequest()
		val recordBuilder = extends__2(0)

		recordBuilder.while__3 = HashMap()
		// The event time and uptime come from the runtime's two clocks.
		recordBuilder.super__3 = runtime.eventClock.currentTime()
		recordBuilder.throw__3 = runtime.uptimeClock.currentTime()
		recordBuilder.class__2 = "PLAY_BILLING_LIBRARY"
		// The event payload is wrapped together with the configured format.
		recordBuilder.final__3 = EncodedBytes(format, event.payload.zzc())
		recordBuilder.const__3 = null

		val record = recordBuilder.new__3()
		val scheduler = runtime.scheduler as Scheduler
		val task = ScheduleTask(0, scheduler, destination, callback, record)

		// The task is handed to the scheduler's executor, so this method returns without waiting
		// for delivery.
		scheduler.executor.execute(task)
	}

	/** Stores [newLayout] for [activity] and, if it changed, passes it to that activity's listeners. */
	fun updateWindowLayout(activity: Activity, newLayout: LayoutInfo)
	{
		// The lock only guards the layout map; listeners are called after it is released.
		val lock = secondary as ReentrantLock

		lock.lock()

		val layouts = store as WeakHashMap<Activity, LayoutInfo?>

		try {
			// A repeated equal layout returns early, and finally still unlocks. After
			// registerActivity, the stored value is null, so the first non-null layout always
			// notifies.
			if (newLayout == layouts[activity]) {
				return
			}

			layouts.put(activity, newLayout)
		} finally {
			lock.unlock()
		}

		val callbackInterface = primary as CallbackInterface
		// Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed by a
		// callback do not disturb the loop.
		val listeners = (callbackInterface.backend as LayoutBackend).listeners as CopyOnWriteArrayList<LayoutListener>

		for (listener in listeners) {
			if (listener.activity != activity) {
				continue
			}
			// lastInfo is set before the consumer runs, so the consumer already sees the new value
			// there.
			listener.lastInfo = newLayout
			listener.consumer.accept(newLayout)
		}
	}

	fun registerActivity(activity: Activity)
	{
		val lock = secondary as ReentrantLock

		// The activity is added with a null layout, and the WeakHashMap drops the entry once the
		// activity is no longer strongly reachable elsewhere.
		lock.lock()
		try {
			(store as WeakHashMap<Activity, LayoutInfo?>).put(activity, null)
		} finally {
			lock.unlock()
		}
	}

	override fun requestPermission()
	{
	}

	override fun get(): Any
	{
		// New clocks and new provider results are created on every call.
		val eventClock = TimeSource(4)
		val uptimeClock = TickSource(4)
		val scheduler = (primary as SchedulerProvider).get() as WorkScheduler
		val uploader = (secondary as L0_2).get() as Uploader
		val initializer = (store as InitializerProvider).get() as Initializer

		return EventRuntime(eventClock, uptimeClock, scheduler, uploader, initializer)
	}

	override fun getDescription(): ClipDescription? = store as ClipDescription?

	override fun getContentInfo(): Any? = null

	companion object
	{
		/** Launches [function] in [scope] only on the first call, then cancels the builder's own scope. */
		@JvmStatic
		fun launchOnce(builder: WorkRequestBuilder, scope: default__2, function: Function1<*, *>)
		{
			// getAndSet is atomic, so among concurrent callers only one sees false and launches.
			if (!(builder.secondary as AtomicBoolean).getAndSet(true)) {
				CoroutineHelpers.launch(scope, null, null, InvokeBlock(function, null), 3)
				CoroutineHelpers.cancel(builder.store as Scope, null)
			}
		}

		/** Caches [value] for [key]; null goes to the second map, anything else to the first. */
		@JvmStatic
		fun putValue(builder: WorkRequestBuilder, key: Key, serializer: Serializer, value: Any?)
		{
			val entryKey = EntryKey(key)

			// Uses the same Token monitor as getOrCreateEntry, so the writes do not interleave
			// with its lookups.
			synchronized(builder.store as Token) {
				if (value == null) {
					(builder.secondary as ArrayStore).put(entryKey, Entry(null))
				} else {
					(builder.primary as ObjectMap).put(entryKey, Entry(value))
				}
			}
		}
	}
}
