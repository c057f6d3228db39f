/*
 * Runs one of eleven operations chosen by kind when invoked with no arguments, casting target and
 * argument to the types that branch needs, so a mismatched pair fails with a ClassCastException.
 * Kinds 0, 1, 3, 4, 5, 8, 9 and the fallback return Unit, while 2, 6, 7 and 10 return a computed
 * value. ResultAwaitCoroutine builds kind 0 from its activity and FragmentRemovalListener and
 * passes it to PresetResourceRepository.await.
 */
package app.fragment

import androidx.compose.foundation.lazy.grid.a_2
import androidx.compose.foundation.lazy.grid.throw__2
import androidx.compose.foundation.lazy.layout.switch__2
import androidx.compose.runtime.static__2
import androidx.compose.runtime.strictfp__2
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.platform.Q_2
import androidx.compose.ui.platform.S_2
import androidx.compose.ui.platform.instanceof__2
import androidx.fragment.app.FragmentActivity
import app.chat.EventSink
import app.collection.IdentitySet
import app.compose.Coordinator
import app.compose.Owners
import app.compose.PlaceRequest
import app.compose.PlacementTarget
import app.draw.Native
import app.eval.attach
import app.geometry.toFloatSize
import app.handler.EventHandler
import app.holder.LayoutHolder
import app.host.EventHost
import app.host.HostEvent
import app.layout.ItemRangeMap
import app.proto.Card
import app.serialization2.Annotated
import app.serialization2.SerialNames
import app.shapes.cardFromSize
import app.text2.TypeInfo
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.internal.default__2
import kotlinx.serialization.internal.i_2
import kotlinx.serialization.internal.throws__2
import kotlinx.serialization.json.internal.JsonException

/**
 * Function0 that runs one of several unrelated operations, selected by [kind].
 *
 * @param kind Operation identifier
 * @param target Primary target
 * @param argument Secondary argument
 */
class DispatchLambda(
    /** Operation identifier. */
    val kind: Int,
    /** Primary target. */
    val target: Any?,
    /** Secondary argument. */
    val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Executes the selected operation.
     *
     * @return Operation result
     */
    override fun invoke(): Any? {
        // Any kind outside 0 through 10, including negative values, falls to the else branch.
        return when (kind) {
            /** Unregisters the fragment removal listener. */
            0 -> {
                // The activity must be the same one the listener was registered on for the
                // unregister to remove it.
                val t = target as FragmentActivity
                val a = argument as FragmentRemovalListener
                t.supportFragmentManager.unregisterFragmentLifecycleCallbacks(a)
                Unit
            }
            // The argument, which may be null, is handed to the sink unchanged.
            1 -> {
                (target as EventSink).onEvent(argument)
                Unit
            }
            2 -> {
                // Both the target's value and the range nested in the argument's slot are cast
                // here, so either wrong shape throws before any work is done.
                val items = (target as strictfp__2).value as androidx.compose.foundation.lazy.grid.break__2
                val slot = argument as a_2
                val range = (slot.class__2.case__2 as switch__2).value as IntRange
                val rangeMap = ItemRangeMap(range, items)
                // Whatever throw__2 returns becomes the result of invoke instead of Unit.
                throw__2(slot, items, rangeMap)
            }
            3 -> {
                val set = target as IdentitySet
                val values = set.values
                val size = set.size
                // Only the first size entries of values are visited; a null among them fails the
                // non-null cast.
                for (i in 0 until size) {
                    val value = values[i] as Any
                    (argument as static__2).default__3(value)
                }
                Unit
            }
            4 -> {
                (target as androidx.compose.ui.draw.new__2).finally__3
                    .invoke(argument as androidx.compose.ui.draw.try__2)
                Unit
            }
            /** Reports a scroll change to accessibility when either axis moved. */
            5 -> {
                val scope = target as Q_2
                val horizontal = scope.throw__3
                val vertical = scope.while__3
                val oldX = scope.final__3
                val oldY = scope.super__3

                // The delta is the current reading minus the stored one, for example 120f now
                // against 100f before gives 20f; a missing provider or no earlier reading counts
                // as 0f.
                val dx = if (horizontal != null && oldX != null) {
                    ((horizontal.value as Function0<*>).invoke() as Number).toFloat() - oldX
                } else {
                    0f
                }
                val dy = if (vertical != null && oldY != null) {
                    ((vertical.value as Function0<*>).invoke() as Number).toFloat() - oldY
                } else {
                    0f
                }

                // Nothing is reported or invalidated when neither axis moved.
                if (dx != 0f || dy != 0f) {
                    val runtime = argument as instanceof__2
                    val virtualId = runtime.interface__3(scope.class__2)
                    // The bounds refresh is attempted only when an entry exists for that key, and
                    // an IllegalStateException from it is ignored so the rest of the report still
                    // runs.
                    val focused = runtime.return__3().get(runtime.throws__3) as S_2?
                    if (focused != null) {
                        try {
                            runtime.default__3?.setBoundsInScreen(runtime.const__3(focused))
                        } catch (_: IllegalStateException) {
                        }
                    }

                    runtime.super__3.invalidate()

                    val entry = runtime.return__3().get(virtualId) as S_2?
                    val layoutNode = entry?.if__3?.layoutNode
                    // The providers are recorded under the virtual id, and abstract__3 is called,
                    // only when that entry has a layout node.
                    if (layoutNode != null) {
                        if (horizontal != null) runtime.finally__3.put(virtualId, horizontal)
                        if (vertical != null) runtime.package__3.put(virtualId, vertical)
                        runtime.abstract__3(layoutNode)
                    }
                }

                // The stored readings are refreshed even when nothing moved, so the next invoke
                // measures its delta from the latest value.
                if (horizontal != null) scope.final__3 = (horizontal.value as Function0<*>).invoke() as Float?
                if (vertical != null) scope.super__3 = (vertical.value as Function0<*>).invoke() as Float?
                Unit
            }
            /** Builds the map of alternative names to element indices. */
            6 -> {
                // LinkedHashMap keeps names in the order properties and their alternatives were
                // visited.
                val referenceMap: LinkedHashMap<String, Int> = LinkedHashMap<String, Int>()
                val lambda = target as TypeInfo
                attach(lambda, argument as Annotated)

                val referenceMapCapacity = lambda.count()
                for (i in 0..<referenceMapCapacity) {
                    val elements = lambda.getNames(i) as Iterable<*>
                    val serialNames: MutableList<SerialNames> = mutableListOf()
                    for (element in elements) {
                        if (element is SerialNames) {
                            serialNames.add(element)
                        }
                    }
                    // A property with zero or with several SerialNames annotations contributes no
                    // alternative names.
                    val names: SerialNames? = serialNames.singleOrNull()
                    if (names != null) {
                        val alternatives: Array<String>? = names.names
                        if (alternatives != null) {
                            for (it in alternatives) {
                                // A name already taken throws, whether it belongs to another
                                // property or repeats within the same property; for example, if
                                // property 0 and property 2 both list "id", the JsonException is
                                // raised while processing property 2.
                                if (referenceMap.containsKey(it)) {
                                    val message: String =
                                        ("The suggested name '" + it +
                                                "' for property " + lambda.describe(i) +
                                                " is already one of the names for property " +
                                                lambda.describe(referenceMap.getValue(it)) +
                                                " in " + lambda)
                                    throw JsonException(message)
                                }
                                referenceMap.put(it, i)
                            }
                        }
                    }
                }
                // When no property had alternatives, an empty map is returned instead of the empty
                // LinkedHashMap.
                if (referenceMap.isEmpty()) emptyMap<String, Int>() else referenceMap
            }
            /** Returns the cached descriptor or builds one from the enum constants. */
            7 -> {
                val serializer = target as default__2
                // A non-null cached value is returned directly and the enum constants are not
                // read.
                var cache: i_2? = serializer.new__3 as throws__2?
                if (cache == null) {
                    val constants = serializer.for__3 as Array<Enum<*>>
                    val size = constants.size
                    val name = argument as String
                    // The new value is sized to the number of enum constants and given the name
                    // from the argument.
                    val created = throws__2(name, size)
                    for (constant in constants) {
                        // Each constant is added by its name with the flag false, in array order.
                        created.class__2(constant.name, false)
                    }
                    cache = created
                }
                cache
            }
            8 -> {
                val lambda = target as PlacementTarget
                // The lookahead measure's placement scope is preferred; the owner of the node
                // supplies it only when there is none.
                val placementScope = lambda.measure().lookahead?.placementScope
                    ?: Owners.requireOwner(lambda.node).placementScope

                val rnb = argument as PlaceRequest
                val block = rnb.block
                // A request without a block is placed through case__2, one with a block through
                // class__2, both at the request's offset and zIndex.
                if (block == null) {
                    g_2.case__2(placementScope, lambda.measure(), rnb.offset, rnb.zIndex)
                } else {
                    g_2.class__2(placementScope, lambda.measure(), rnb.offset, rnb.zIndex, block)
                }
                Unit
            }
            9 -> {
                (target as Coordinator).attachNative(argument as Native)
                Unit
            }
            10 -> {
                // A non-null card is returned unchanged, so the size-based path runs only when no
                // card was given.
                val card = target as Card?
                if (card == null) {
                    // Without current coordinates the result is null; otherwise a card is built
                    // from their size converted to floats.
                    val coordinates = (argument as LayoutHolder).current
                    if (coordinates != null) {
                        cardFromSize(toFloatSize(coordinates.break__3()))
                    } else null
                } else card
            }
            else -> {
                // The host's handler must be an EventHandler, and the event is passed to its
                // action.
                val host = target as EventHost
                val event = argument as HostEvent
                (host.handler as EventHandler).action(event)
                Unit
            }
        }
    }
}
