/*
 * Acts as a three-argument function whose invoke runs one of three unrelated bodies, chosen by
 * caseIndex, and casts its two captured values to fit that body. Case 0 resolves a typeface from a
 * span style and sets it as a span on a Spannable. Case 1 measures a child and reports its size,
 * which may be zero. Every other index builds an indication from the captures and keeps it across
 * calls in the composer. The captures are cast on each call, so a capture of the wrong type fails
 * with ClassCastException only when invoke runs.
 */
package app.compose.text

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.B_2
import androidx.compose.foundation.p_2
import androidx.compose.foundation.q_2
import androidx.compose.foundation.s_2
import androidx.compose.foundation.strictfp__2
import androidx.compose.runtime.catch__2
import androidx.compose.runtime.class_
import androidx.compose.runtime.throw__2
import androidx.compose.ui.layout.h_2
import androidx.compose.ui.layout.synchronized__2
import androidx.compose.ui.layout.transient__2
import com.google.common.reflect.instanceof__2
import fonts.FontFamilyResolver
import fonts.FontWeight
import fonts.ViewUtils2
import functions.TriFunction
import geometry.SizePacking
import indication.IndicationSource
import interaction.InteractionState
import kotlin.jvm.internal.Lambda
import measure.ConstraintsBox
import modifier.ModifierElement
import spans.CustomTypefaceSpan
import style.ImportLambda
import typography.FontHolder
import typography.FontResolver

class ComposeLocaleLambda : Lambda<Any?>, TriFunction {
  /**
   * Picks the branch in invoke: 0 and 1 have their own bodies, and any other value runs the last
   * one.
   */
  @JvmField
  val caseIndex: Int

  /**
   * Its type depends on the branch: a Spannable in case 0, a one-argument predicate in case 1, and
   * a nullable IndicationSource otherwise.
   */
  @JvmField
  val firstCapture: Any?

  @JvmField
  val secondCapture: Any?

  constructor(caseIndex: Int, firstCapture: Any?, secondCapture: Any?) : super(3) {
    this.caseIndex = caseIndex
    this.firstCapture = firstCapture
    this.secondCapture = secondCapture
  }

  /**
   * Fixes caseIndex to 1, so the predicate and state feed the measuring branch.
   */
  constructor(predicate: Function1<*, *>, state: B_2) : super(3) {
    caseIndex = 1
    firstCapture = predicate as Lambda<*>
    secondCapture = state
  }

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        // Resolves the style's typeface and applies it as a span over [start, end).
        val spanStyle = p1 as ImportLambda
        val start = (p2 as Number).toInt()
        val end = (p3 as Number).toInt()
        val fontFamily = spanStyle.fontFamily
        val fontWeight = spanStyle.fontWeight ?: FontWeight.DEFAULT
        val fontStyle = spanStyle.fontStyle?.value ?: 0
        val fontSynthesis = spanStyle.fontSynthesis?.value ?: 1
        val fontResolver = (secondCapture as FontHolder).resolver as FontResolver
        val result = (fontResolver.familyResolver as FontFamilyResolver)
          .resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
        val typeface: Typeface
        // A result that is not ViewUtils2 is combined with the previous tracker. The new tracker
        // is stored back on the resolver before its typeface is read, so the next call on the same
        // resolver starts from it.
        if (result !is ViewUtils2) {
          val previous = fontResolver.typefaceTracker
          val tracker = instanceof__2(result, previous)
          fontResolver.typefaceTracker = tracker
          typeface = tracker.super__3 as Typeface
        } else {
          typeface = result.value as Typeface
        }
        val span = CustomTypefaceSpan(typeface, 1)
        (firstCapture as Spannable).setSpan(span, start, end, 33)
        Unit
      }
      1 -> {
        // Measures the child; while looking ahead, the size is zero unless the predicate accepts the state.
        val scope = p1 as synchronized__2
        val placeable: h_2 = (p2 as transient__2).super__3((p3 as ConstraintsBox).value)
        val layoutSize: Long
        if (scope.h()) {
          val value = (secondCapture as B_2).new__3.value
          // With the predicate returning false, the reported size is 0 in both halves, whatever
          // the child measured.
          layoutSize = if (!((firstCapture as Function1<Any?, Any?>).invoke(value) as Boolean)) {
            0L
          } else {
            SizePacking.pack(placeable.class__2, placeable.const__3)
          }
        } else {
          layoutSize = SizePacking.pack(placeable.class__2, placeable.const__3)
        }
        // The packed size is split into its high 32 bits and low 32 bits for the two int
        // arguments.
        synchronized__2.i(
          scope,
          (layoutSize shr 32).toInt(),
          (layoutSize and 0xffffffffL).toInt(),
          androidx.compose.animation.package__2(placeable, 0),
        )
      }
      else -> {
        val modifier = p1 as ModifierElement
        val composer = p2 as class_
        (p3 as Number).toInt()
        val composerImpl = composer as throw__2
        composerImpl.f(-353972293)
        val indicationSource: p_2? = firstCapture as IndicationSource?
        val indication: q_2 = (indicationSource ?: strictfp__2.super__3)
          .if__3(secondCapture as InteractionState?, composerImpl)
        composerImpl.f(1157296644)
        val changed = composerImpl.else__3(indication)
        var remembered = composerImpl.protected__3()
        // A new s_2 is created and stored only when else__3 reports a change or protected__3
        // returns the catch__2.if__3 marker; otherwise the stored object is returned again.
        if (changed || remembered === catch__2.if__3) {
          remembered = s_2(indication)
          composerImpl.r(remembered)
        }
        composerImpl.native__2(false)
        val state = remembered as s_2
        composerImpl.native__2(false)
        state
      }
    }
  }
}
