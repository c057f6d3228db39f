/*
 * Sends analytics events through Firebase Analytics from one shared singleton. Each public log
 * method packs a fixed label and two caller values into a Bundle under decoded keys, then hands
 * the Bundle and that method's decoded event name to sendEvent. Event names and labels are decoded
 * once, when the object initialises. Bundle keys are decoded again on every call. sendEvent owns
 * the shared analytics instance and retryCount, and fetches the instance again when it is null
 * before logging, so callers need no setup step.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.belralin.chatgptassist.util.CatchExceptionType
import com.belralin.chatgptassist.util.ExampleType
import com.belralin.chatgptassist.util.RequestStart
import strings.StringDecoder

object AnalyticsLogger {
    /**
     * Each Event/Label pair below is decoded once at object initialisation. The Event value is the
     * name passed to logEvent, and the Label value is stored as the first entry of that event's
     * Bundle.
     */
    val activityInputEvent =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val activityInputLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf(
        )
    )
    val errorResponseEvent = StringDecoder.decode(byteArrayOf(), byteArrayOf(
        )
    )
    val errorResponseLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val exampleEvent = StringDecoder.decode(byteArrayOf(), byteArrayOf(
        )
    )
    val exampleLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val activityExceptionEvent =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val activityExceptionLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val screenActionEvent = StringDecoder.decode(byteArrayOf(), byteArrayOf(
        )
    )
    val screenActionLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val activityFailureEvent =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val activityFailureLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val requestStartEvent = StringDecoder.decode(byteArrayOf(), byteArrayOf(
        )
    )
    val requestStartLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf(
        )
    )
    val caughtExceptionEvent = StringDecoder.decode(byteArrayOf(
    ), byteArrayOf())
    val caughtExceptionLabel = StringDecoder.decode(byteArrayOf(
    ), byteArrayOf())
    val limitEvent =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val limitLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val activityCodeEvent = StringDecoder.decode(byteArrayOf(
    ), byteArrayOf())
    val activityCodeLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val activityIssueEvent =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val activityIssueLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val spareEvent = StringDecoder.decode(byteArrayOf(), byteArrayOf(
        )
    )
    val spareLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val responseResultEvent =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val responseResultLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val alternateNameEvent =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val alternateNameLabel =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    val nameEvent = StringDecoder.decode(byteArrayOf(), byteArrayOf(
        )
    )
    val nameLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf(
        )
    )

    /**
     * This is a nullable var because obtaining the instance can throw. Any Throwable leaves it
     * null, and sendEvent tries again later instead of letting object initialisation fail.
     */
    var analytics: FirebaseAnalytics? = try {
        Firebase.analytics
    } catch (_ex: Throwable) {
        null
    }

    /**
     * Counts fetch attempts within one sendEvent chain. It is a plain var shared by every caller
     * of the singleton, and it returns to 0 once an event is either logged or dropped.
     */
    var retryCount = 0

    fun logErrorMessage(name: String) {
        // Forwards with an empty response code, so the event still carries the same three entries
        // as a full logErrorResponse call.
        logErrorResponse(name, "")
    }

    fun logCaughtExceptionType(type: CatchExceptionType) {
        // Forwards in the same way, with the message entry sent empty.
        logCaughtException(type, "")
    }

    fun logActivityExceptionName(name: String) {
        // The exception message entry is sent empty; the class name is the only variable value.
        logActivityException(name, "")
    }

    fun logActivityInputName(name: String) {
        // The input label entry is sent empty.
        logActivityInput(name, "")
    }

    fun logAlternateName(name: String) {
        // Unlike the paired methods, the middle entry here is always an empty string and the name
        // goes third, which is the same layout logName uses.
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), alternateNameLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
        }
        sendEvent(bundle, alternateNameEvent)
    }

    /**
     * Reuses the caught-exception label and event name. These records therefore share one event
     * with logCaughtException and differ only in their two values, here the message length and the
     * prompt language.
     */
    fun logPromptMessage(messageLength: String, promptLanguage: String) {
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), caughtExceptionLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), messageLength)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), promptLanguage)
        }
        sendEvent(bundle, caughtExceptionEvent)
    }

    fun logActivityInput(
        activityClassName: String,
        inputLabel: String
    ) {
        // Keys are decoded on each call rather than cached. All three entries are strings, in the
        // order label, class name, input label.
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityInputLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityClassName)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inputLabel)
        }
        sendEvent(bundle, activityInputEvent)
    }

    fun logRequestStart(
        actionEntity: RequestStart,
        reason: String
    ) {
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestStartLabel)
            // Only actionEntity.value is recorded, so what appears in analytics depends on that
            // property of RequestStart.
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), actionEntity.value)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reason)
        }
        sendEvent(bundle, requestStartEvent)
    }

    fun logActivityException(
        activityClassName: String,
        exceptionMessage: String
    ) {
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityExceptionLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityClassName)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), exceptionMessage)
        }
        sendEvent(bundle, activityExceptionEvent)
    }

    fun logResponseResult(
        isSuccess: String,
        responseCode: String
    ) {
        // Both values arrive as strings. A success flag or a response code is sent exactly as the
        // caller formatted it, with no parsing here.
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), responseResultLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isSuccess)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), responseCode)
        }
        sendEvent(bundle, responseResultEvent)
    }

    fun logName(name: String) {
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), nameLabel)
            // The middle entry is a constant empty string, so only the name varies between logName
            // events.
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
        }
        sendEvent(bundle, nameEvent)
    }

    fun logLimit(
        limit: Long,
        style: String
    ) {
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), limitLabel)
            // putLong keeps the limit numeric in the Bundle, while the other methods send their
            // values as strings.
            putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), limit)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), style)
        }
        sendEvent(bundle, limitEvent)
    }

    fun logActivityIssue(
        activityClassName: String,
        exceptionMessage: String
    ) {
        // Same layout as logActivityException and logActivityFailure. Only the label and the event
        // name tell the three apart.
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityIssueLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityClassName)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), exceptionMessage)
        }
        sendEvent(bundle, activityIssueEvent)
    }

    fun logActivityFailure(
        activityClassName: String,
        exceptionMessage: String
    ) {
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityFailureLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityClassName)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), exceptionMessage)
        }
        sendEvent(bundle, activityFailureEvent)
    }

    fun logActivityCode(
        errorMessage: Int,
        activityClassName: String
    ) {
        // Despite the parameter order, the class name is the second entry and the Int named
        // errorMessage is the third, stored with putInt.
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityCodeLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityClassName)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), errorMessage)
        }
        sendEvent(bundle, activityCodeEvent)
    }

    fun logErrorResponse(
        errorMessage: String,
        responseCode: String
    ) {
        // Entries go in the order label, message, response code. logErrorMessage relies on this
        // and fills the response code with an empty string.
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), errorResponseLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), errorMessage)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), responseCode)
        }
        sendEvent(bundle, errorResponseEvent)
    }

    fun logCaughtException(
        type: CatchExceptionType,
        message: String
    ) {
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), caughtExceptionLabel)
            // The enum is recorded through its value property, not its Kotlin name.
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type.value)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        }
        sendEvent(bundle, caughtExceptionEvent)
    }

    fun logScreenAction(
        screen: String,
        action: String
    ) {
        // Screen and action are sent unchanged. Any filtering or length limits are left to the
        // analytics library.
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), screenActionLabel)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), screen)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
        }
        sendEvent(bundle, screenActionEvent)
    }

    fun logExample(
        type: ExampleType,
        style: String
    ) {
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), exampleLabel)
            // As with the other enum-taking methods, type.value is what gets stored.
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type.value)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), style)
        }
        sendEvent(bundle, exampleEvent)
    }

    // Retries obtaining the analytics instance up to three times before logging.
    fun sendEvent(params: Bundle, eventString: String) {
        // Takes a snapshot of the field for this pass. Each recursive pass reads the field again,
        // so a fetch that succeeds is used on the very next pass.
        val current = analytics
        // Example where the instance never becomes available: the passes with retryCount 0, 1 and
        // 2 each attempt a fetch. The fourth pass sees 3 and falls to the else branch, so one
        // event costs at most four calls.
        if (current == null && retryCount < 3) {
            analytics = try { Firebase.analytics } catch (_ex: Throwable) { null }
            retryCount += 1
            // Recursion rather than a loop means the successful-fetch case and the gave-up case
            // both end in the same else branch.
            sendEvent(params, eventString)
        } else {
            // If current is still null, the null-safe call skips logEvent and the event is dropped
            // without being queued. Resetting the counter lets the next event attempt three fresh
            // fetches.
            current?.logEvent(eventString, params)
            retryCount = 0
        }
    }
}
