/*
 * Implements a single-argument function whose body is chosen by an integer case number fixed at
 * construction; each case casts the captured value and the argument to the types it expects. The
 * cases cover several jobs. One copies transform, shadow, clip and compositing values onto a layer
 * scope and sets a bit for each changed field. Another records a change under a controller's lock.
 * Others format an indexed element label, and the remaining cases forward the argument to a
 * collaborator. Any case number outside 0 through 11 takes the font-resolving branch, and a
 * captured value of the wrong type fails at its cast with a ClassCastException.
 */
package app.lambdas

import app.callbacks.CallbackLambda
import app.descriptors.DescriptorBuilder
import app.factory.ObservedNode
import app.factory.Owners
import app.filters.FilterHolder
import app.fonts.FontRequest
import app.fonts.FontResolver
import app.ingredient.Item
import app.insets.InsetsHolder
import app.painter.ItemSink
import app.sensor.sync.SyncController
import app.serialization2.Literal
import app.state.ChangeBuffer
import app.state.SelfAwareCollection
import app.tracking.EventCollector
import app.transitions.TransitionContext
import app.transitions.TransitionOps
import app.transitions.TransitionTarget
import app.view.binder.renderer.TrackedEvent
import json.NodeVisitor
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function whose body is chosen by [caseId]; [capturedValue] is the value the body works on.
 */
class DispatchLambda(val capturedValue: Any?, val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns Unit from the side-effect cases, true from case 7, a String from cases 6 and 10, the
     * filter's answer or true from case 11, and the resolved value from the default branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
			0 -> {
				val uiSettings = p1 as LayerScope
				val dispatchers = capturedValue as AppDispatchers
				
				// Scale and alpha go through setters rather than the inline compare-and-flag
				// pattern used for the fields below.
				uiSettings.setScaleX(dispatchers.scaleX)
				uiSettings.setScaleY(dispatchers.scaleY)
				uiSettings.setAlpha(dispatchers.alpha)
				
				// Each changed value marks its bit in mutatedFields
				val newSaveableStateRegistry = dispatchers.translationX
				// Each field has its own bit: translationX 8, translationY 0x10, shadowElevation
				// 0x20, the rotations 0x100 to 0x400, cameraDistance 0x800 and clip 0x4000. An
				// unchanged value leaves mutatedFields as it was, so changing only rotationY and
				// clip from a zero mask gives 0x4200.
				if (uiSettings.translationX != newSaveableStateRegistry) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 8
					uiSettings.translationX = newSaveableStateRegistry
				}
				
				val translationY = dispatchers.translationY
				if (uiSettings.translationY != translationY) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x10
					uiSettings.translationY = translationY
				}
				val shadowElevation = dispatchers.shadowElevation
				if (uiSettings.shadowElevation != shadowElevation) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x20
					uiSettings.shadowElevation = shadowElevation
				}
				val rotationX = dispatchers.rotationX
				if (uiSettings.rotationX != rotationX) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x100
					uiSettings.rotationX = rotationX
				}
				val rotationY = dispatchers.rotationY
				if (uiSettings.rotationY != rotationY) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x200
					uiSettings.rotationY = rotationY
				}
				val rotationZ = dispatchers.rotationZ
				if (uiSettings.rotationZ != rotationZ) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x400
					uiSettings.rotationZ = rotationZ
				}
				val cameraDistance = dispatchers.cameraDistance
				if (uiSettings.cameraDistance != cameraDistance) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x800
					uiSettings.cameraDistance = cameraDistance
				}
				
				uiSettings.setTransformOrigin(dispatchers.transformOrigin)
				uiSettings.setShape(dispatchers.shape)
				
				val clip = dispatchers.clip
				if (uiSettings.clip != clip) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x4000
					uiSettings.clip = clip
				}
				uiSettings.setRenderEffect(dispatchers.renderEffect)
				
				val ambientShadowColor = dispatchers.ambientShadowColor
				// Colors and the compositing strategy are compared with their equalsValue helpers
				// instead of !=; a changed ambient color sets 0x40, spot color 0x80 and
				// compositing strategy 0x8000.
				if (!ColorValue.equalsValue(uiSettings.ambientShadowColor, ambientShadowColor)) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x40
					uiSettings.ambientShadowColor = ambientShadowColor
				}
				
				val spotShadowColor = dispatchers.spotShadowColor
				if (!ColorValue.equalsValue(uiSettings.spotShadowColor, spotShadowColor)) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x80
					uiSettings.spotShadowColor = spotShadowColor
				}
				
				val compositingStrategy = dispatchers.compositingStrategy
				if (!CompositingValue.equalsValue(uiSettings.compositingStrategy, compositingStrategy)) {
					uiSettings.mutatedFields = uiSettings.mutatedFields or 0x8000
					uiSettings.compositingStrategy = compositingStrategy
				}
				
				Unit
			}
			1 -> {
				val serializableNode = p1 as Literal
				val currentFolder = capturedValue as NodeVisitor
				
				// The result of keys.transient__3() is cast to String, so a non-String result
				// throws here before visit runs.
				currentFolder.visit(serializableNode, currentFolder.keys.transient__3() as String)
				Unit
			}
			2 -> {
				var updatedCache = p1 as Item
				var newText = capturedValue as ItemSink
				
				newText.accept(updatedCache)
				Unit
			}
			3 -> {
				var list = capturedValue as SyncController
				
				// The reads and the lazy buffer creation all run under list.lock, so two callers
				// holding that lock cannot each create and register a separate ChangeBuffer for
				// the same version.
				synchronized(list.lock) {
					var version = list.current
					// Both current and its node must be set before this case runs; a null in
					// either throws IllegalStateException.
					checkNotNull(version)
					
					var record = version.node
					checkNotNull(record)
					
					var target = version.generation
					var parentRecord = version.buffer
					
					// The buffer is created only on first use and is registered with the node
					// before record runs, so later calls reuse the same buffer.
					if (parentRecord == null) {
						parentRecord = ChangeBuffer()
						version.buffer = parentRecord
						
						version.registry.register(record, parentRecord)
					}
					
					version.record(p1, target, record, parentRecord)
				}
				Unit
			}
			4 -> {
				val packageInfo = p1 as androidx.compose.ui.layout.return__2
				val impl = capturedValue as InsetsHolder
				
				// Replaces whatever coordinates the holder's state held with the argument.
				impl.state.coordinates = packageInfo
				Unit
			}
			5 -> {
				val encoder = p1 as DescriptorBuilder
				val generatedSerializer = capturedValue as kotlinx.serialization.internal.default__2
				
				encoder.values = generatedSerializer.new__3
				Unit
			}
			6 -> {
				val index = (p1 as Number).toInt()
				val description = capturedValue as kotlinx.serialization.internal.i_2
				
				"${description.case__2[index]}: ${description.break__3(index).if__3()}"
			}
			7 -> {
				val tracker = p1 as TrackedEvent
				val binderNew = capturedValue as EventCollector
				
				binderNew.collect(tracker)
				// After handing the event to the collector, this case reports true in every
				// situation.
				true
			}
			8 -> {
				val container = p1 as ChangeEvent
				val appInitializer = capturedValue as ObservedNode
				
				// Reads are observed only while the layout node is attached; otherwise
				// needsObservation is set to true, marking that no observation was started.
				if (appInitializer.layoutNode.isAttached()) {
					val window = Owners.requireOwner(appInitializer.layoutNode)
					// Passes the node, ObservedNode.onChanged and a CallbackLambda built from case
					// 9 with the node and the event.
					window.snapshotObserver.observeReads(
						appInitializer,
						ObservedNode.onChanged,
						CallbackLambda(9, appInitializer, container)
					)
					appInitializer.needsObservation = false
				} else {
					appInitializer.needsObservation = true
				}
				Unit
			}
			9 -> {
				p1 as TransitionTarget
				val transientContext = capturedValue as TransitionContext
				TransitionOps.applyTarget(p1, transientContext.spec)
				Unit
			}
			10 -> {
				// The identity check prints the collection itself as "(this)" instead of calling
				// its toString, which would recurse.
				if (p1 === capturedValue as SelfAwareCollection) "(this)" else p1.toString()
			}
			11 -> {
				val filter = (capturedValue as FilterHolder).filter
				// When no filter is set, every value passes.
				if (filter != null) filter.accepts(p1) else true
			}
			else -> {
				val result = p1 as FontRequest
				val callback = capturedValue as FontResolver
				// Copies the request with its first constructor argument set to null and the other
				// four kept, then resolves the copy and returns its value.
				val newMap = FontRequest(null, result.weight, result.style, result.synthesis, result.cacheKey)
				callback.resolve(newMap).value
			}
        }
    }
}
