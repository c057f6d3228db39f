/*
 * Decides whether a time separator goes between two adjacent items. unicodeRegion 0 treats them as
 * CustomRobot, and any other value treats them as RobotSnapshot. invoke builds a new instance for
 * each pair, stores the pair in argument and other, and runs invokeSuspend at once; that call
 * never suspends, so its RobotTitle or null is returned directly.
 */
package com.belralin.chatgptassist.ui.chat

import app.robot.CustomRobot
import robot.RobotItem
import app.robot.RobotSnapshot
import app.robot.RobotTitle
import view.ViewUtils2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Returns a time title for the gap between two neighbouring items when their timestamps
 * are at least ten minutes apart, or when only the following item exists.
 */
class TimestampGapFunction(
        arity: Int,
        continuation: Continuation<Any?>?,
        val unicodeRegion: Int
) : SuspendLambda(arity, continuation), Function3<Any?, Any?, Any?, Any?> {
        /**
         * argument is the earlier item and other the following one; invoke sets both only on the
         * new instance it creates.
         */
        var argument: RobotItem? = null
        var other: RobotItem? = null

        /**
         * p3 becomes the new instance's completion, and this instance's fields are never touched,
         * so one instance can serve repeated calls.
         */
        @Suppress("UNCHECKED_CAST")
        override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                return when (unicodeRegion) {
                        0 -> {
                                // The casts throw ClassCastException if items of the other type
                                // reach this branch.
                                val function3 = TimestampGapFunction(3, p3 as Continuation<Any?>?, 0)
                                function3.argument = p1 as CustomRobot?
                                function3.other = p2 as CustomRobot?
                                function3.invokeSuspend(Result.success(Unit))
                        }
                        else -> {
                                val function3 = TimestampGapFunction(3, p3 as Continuation<Any?>?, 1)
                                function3.argument = p1 as RobotSnapshot?
                                function3.other = p2 as RobotSnapshot?
                                function3.invokeSuspend(Result.success(Unit))
                        }
                }
        }

        override fun invokeSuspend(result: Result<Any?>): Any? {
                when (unicodeRegion) {
                        0 -> {
                                val current: CustomRobot? = this.argument as CustomRobot?
                                val next: CustomRobot? = this.other as CustomRobot?

                                if (current == null) {
                                        // With no earlier item, a title appears only if a
                                        // following item exists and formatTime returns text.
                                        if (next == null) {
                                                return null
                                        }
                                        val timeText: String? = ViewUtils2.formatTime(next.timestamp)
                                        return if (timeText == null) null else RobotTitle(timeText)
                                }

                                // An earlier item with no following item never gets a title.
                                if (next == null) {
                                        return null
                                }

                                var robotTitleValue: RobotTitle? = null
                                val currentTimeValue: Long = current.timestamp
                                val nextTimeValue: Long = next.timestamp

                                // 600000 ms is ten minutes, and abs makes the order irrelevant.
                                // Example: current 1,000,000 and next 1,600,000 differ by exactly
                                // 600,000, so a title is made, while next 1,599,999 returns null.
                                if (Math.abs(nextTimeValue - currentTimeValue) >= 600000) {
                                        // The title always shows the following item's time, even
                                        // when that time is the earlier one.
                                        robotTitleValue = RobotTitle(ViewUtils2.formatTime(nextTimeValue))
                                }

                                return robotTitleValue
                        }

                        else -> {
                                // Mirrors the CustomRobot branch for RobotSnapshot, so any change
                                // to the rules must be made in both branches.
                                val current: RobotSnapshot? = this.argument as RobotSnapshot?
                                val next: RobotSnapshot? = this.other as RobotSnapshot?

                                if (current == null) {
                                        if (next == null) {
                                                return null
                                        }
                                        val timeText: String? = ViewUtils2.formatTime(next.timestamp)
                                        return if (timeText == null) null else RobotTitle(timeText)
                                }

                                if (next == null) {
                                        return null
                                }

                                var robotTitleValue: RobotTitle? = null
                                val currentTimeValue: Long = current.timestamp
                                val nextTimeValue: Long = next.timestamp

                                // Same ten-minute threshold as the first branch.
                                if (Math.abs(nextTimeValue - currentTimeValue) >= 600000) {
                                        robotTitleValue = RobotTitle(ViewUtils2.formatTime(nextTimeValue))
                                }

                                return robotTitleValue
                        }
                }
        }
}
