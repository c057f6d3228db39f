/*
 * Implements many unrelated interfaces in one class; the integer kind picks the branch only in
 * final__3, native__2 and toString, and the other overrides ignore it. The request constructor
 * validates a JSON string before copying it into the caller's bundle. The companion adds a
 * straight-line path builder and a delete around the cursor that widens to whole code points and
 * to every EditorSpan it touches, run inside one batch edit.
 */
package app.widget

import android.graphics.Path
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.R
import androidx.preference.case_
import app.extras.LookupKey
import app.hash.AtomicLongCounter
import app.lambdas.ChatCleanupLambda
import app.lambdas.Outline
import app.lambdas.Shape
import app.util.HandlerFactory
import cache.ValueSupplier
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.stats.zzd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.extends__2
import com.google.android.material.internal.finally__2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.class_
import compat.ViewCompat
import compat.ViewInsets
import input.BatchEditor
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import org.json.JSONObject
import platform.Platform
import state.ResetStateContinuation
import task.EditorSpan
import transform.Transformable
import unit.Density

class CompatHelper : Platform, ResetStateContinuation, ValueSupplier, Transformable,
    LookupKey, case_, Continuation<Any, Any?>, class_, Shape, zzd, extends__2 {
    /**
     * Public and mutable, so a later write changes how final__3, native__2 and toString behave on
     * the same instance.
     */
    @JvmField
    var kind: Int = 0

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Sets kind to 22 and throws IllegalArgumentException when requestJson is empty or cannot be
     * parsed as a JSON object; the bundle is written only after both checks pass.
     */
    constructor(requestJson: String, candidateQueryData: Bundle) {
        this.kind = 22

        if (requestJson.isEmpty()) {
            throw IllegalArgumentException("requestJson must not be empty, and must be a valid JSON")
        }

        try {
            JSONObject(requestJson)
        } catch (e: Exception) {
            throw IllegalArgumentException("requestJson must not be empty, and must be a valid JSON")
        }

        candidateQueryData.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", requestJson)

    }

    override fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun createOutline_Pq9zytI(size: Long, layoutDirection: LayoutDirection, density: Density): Outline {
        return ChatCleanupLambda(HandlerFactory.toRect(size))
    }

    /**
     * Returns the preference text, or the not_set string when the text is null or empty; the cast
     * throws ClassCastException for a preference that is not an EditTextPreference.
     */
    override fun else__3(pref: Preference): CharSequence? {
        val preference = pref as EditTextPreference

        var summary: CharSequence? = if (TextUtils.isEmpty(preference.text)) {
            val unsetText = preference.class__2.getString(R.string.not_set)
            unsetText
        } else {
            preference.text
        }
        return summary
    }

    /**
     * Adds the insets to the passed padding in place and applies it as relative padding, mapping
     * left and right to start and end by layout direction. Example, right-to-left (layoutDirection
     * 1) with left 10 and right 20: start grows by 20 and end by 10. Kind 19 pads bottom, start
     * and end; other kinds pad top, bottom and start.
     */
    override fun final__3(v: View, insets: ViewInsets, padding: finally__2): ViewInsets {
        when (this.kind) {
            19 -> {
                padding.try__3 += insets.bottom
                // reads the field so that its class is initialised first
                ViewCompat.tagMap
                val isRtl = if (v.layoutDirection == 1) 1 else 0
                val systemWindowInsetLeft = insets.left
                val systemWindowInsetRight = insets.right
                padding.if__3 += if (isRtl == 1) systemWindowInsetRight else systemWindowInsetLeft
                padding.new__3 += if (isRtl == 1) systemWindowInsetLeft else systemWindowInsetRight
                v.setPaddingRelative(padding.if__3, padding.for__3, padding.new__3, padding.try__3)
                return insets
            }
            else -> {
                padding.for__3 += insets.top
                padding.try__3 += insets.bottom
                // reads the field so that its class is initialised first
                ViewCompat.tagMap
                val isRtl = if (v.layoutDirection == 1) 1 else 0
                val systemWindowInsetLeft = insets.left
                val systemWindowInsetRight = insets.right

                padding.if__3 += if (isRtl == 1) systemWindowInsetRight else systemWindowInsetLeft

                v.setPaddingRelative(padding.if__3, padding.for__3, padding.new__3, padding.try__3)
            }
        }


        return insets
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun get(): Any {
        return AtomicLongCounter()
    }

    /**
     * Kind 13 gives a new TreeSet, kind 14 a new ConcurrentSkipListMap and any other kind a new
     * LinkedTreeMap.
     */
    override fun native__2(): Any {
        val collection = when (this.kind) {
            13 -> TreeSet<Any>()
            14 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
        return collection
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyPairGenerator(keyAlgorithm: String, provider: Provider?): Any {
        return provider?.let { KeyPairGenerator.getInstance(keyAlgorithm, it) }
            ?: KeyPairGenerator.getInstance(keyAlgorithm)
    }

    /**
     * A false result fails the continuation with an ApiException of status 13, and true yields
     * null. A non-Boolean result throws ClassCastException, and reading result throws if the task
     * did not succeed.
     */
    override fun then(task: Task<Any>): Any? {
        if (!(task.result as Boolean)) {
            throw ApiException(Status(13, "listener already unregistered"))
        }
        return null

    }

    override fun shutdown() {}

    /**
     * Kind 16 reports RectangleShape; other kinds use the default Object string.
     */
    override fun toString(): String {
        return when (this.kind) {
            16 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: CompatHelper? = null

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        @JvmStatic
        fun deleteSpannedRange(editor: BatchEditor, originalText: Editable?, beforeLength: Int, afterLength: Int, inCodePoints: Boolean): Boolean {
            if (originalText == null) return false
            if (beforeLength < 0 || afterLength < 0) return false

            var selectionStart = Selection.getSelectionStart(originalText)
            var selectionEnd = Selection.getSelectionEnd(originalText)

            if (selectionStart == -1 || selectionEnd == -1) return false
            if (selectionStart != selectionEnd) return false


            // force this selection to span whole characters
            if (inCodePoints) {
                val textLength = originalText.length

                // walk back over beforeLength code points, -1 when a surrogate pair is broken
                var remainingBefore = maxOf(beforeLength, 0)
                var start = selectionStart
                if (start < 0 || textLength < start || remainingBefore < 0) {
                    start = -1
                } else {
                    var waitingForHighSurrogate = false
                    while (true) {
                        if (remainingBefore == 0) break
                        start--
                        if (start < 0) {
                            // Fewer characters than requested is accepted and clamps to 0, unless
                            // the walk stops between the halves of a pair.
                            start = if (waitingForHighSurrogate) -1 else 0
                            break
                        }
                        val c = originalText[start]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                start = -1
                                break
                            }
                            remainingBefore--
                            waitingForHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            // A high surrogate met before its low half means the pair straddles
                            // the cursor.
                            start = -1
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }

                // walk forward over afterLength code points, -1 when a surrogate pair is broken
                var remainingAfter = maxOf(afterLength, 0)
                var end = selectionEnd
                if (end < 0 || textLength < end || remainingAfter < 0) {
                    end = -1
                } else {
                    var waitingForLowSurrogate = false
                    while (true) {
                        if (remainingAfter == 0) break
                        if (end >= textLength) {
                            if (waitingForLowSurrogate) end = -1
                            break
                        }
                        val c = originalText[end]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            }
                            remainingAfter--
                            end++
                            waitingForLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            end++
                        } else if (Character.isLowSurrogate(c)) {
                            end = -1
                            break
                        } else {
                            end++
                            waitingForLowSurrogate = true
                        }
                    }
                }

                if (start == -1 || end == -1) return false
                selectionStart = start
                selectionEnd = end
            } else {
                // Counts UTF-16 units and clamps to the text bounds rather than failing.
                selectionStart = maxOf(selectionStart - beforeLength, 0)
                selectionEnd = minOf(selectionEnd + afterLength, originalText.length)
            }


            // delete spans that were included
            val spans: Array<out Any>? = originalText.getSpans(selectionStart, selectionEnd, EditorSpan::class.java)

            // Deletes nothing unless at least one EditorSpan overlaps the range.
            if (spans?.isNotEmpty() != true) return false


            // Widens the range to its union with every found span, so a span only partly inside is
            // deleted whole; example: range 5 to 6 and a span 2 to 8 give 2 to 8.
            for (span in spans) {
                val spanStart: Int = originalText.getSpanStart(span)
                val spanEnd: Int = originalText.getSpanEnd(span)
                selectionStart = minOf(spanStart, selectionStart)
                selectionEnd = maxOf(spanEnd, selectionEnd)
            }

            selectionStart = maxOf(selectionStart, 0)
            selectionEnd = minOf(selectionEnd, originalText.length)


            editor.beginBatchEdit()
            originalText.delete(selectionStart, selectionEnd)

            editor.endBatchEdit()

            return true
        }
    }


}
