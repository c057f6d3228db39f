/*
 * A FlowCollector that takes each PagingData from upstream and passes it through c_2.goto__3 with
 * a ChatRequestMapper, then through c_2.else__3 with a TimestampGapFunction. It emits the final
 * PagingData to the wrapped collector. emit is a hand-run suspend state machine: label 0 is a
 * fresh call that does the work, and label 1 is the resumption after the downstream emit
 * suspended.
 */
package com.belralin.chatgptassist.ui.chat;

import androidx.paging.PagingData;
import androidx.paging.c_2;

import app.coroutine2.Continuation2;
import strings.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChatPagingMapCollector implements FlowCollector {
    public final FlowCollector collector;

    public ChatPagingMapCollector(FlowCollector flowCollector) {
        this.collector = flowCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        // The frame keeps label and result across a suspension, so the same object must be the one
        // handed to the downstream emit.
        ChatViewModel$special$$inlined$map$1$2$1 frame;
        // Reuse the state-machine frame when resuming, otherwise start a new one.
        resume: {
            if (continuation instanceof ChatViewModel$special$$inlined$map$1$2$1) {
                frame = (ChatViewModel$special$$inlined$map$1$2$1) continuation;
                int i = frame.label;
                // A set high bit marks a frame being re-entered, and clearing it restores the
                // stored label. For example, MIN_VALUE + 1 becomes 1, which is the resumed state.
                if ((i & Integer.MIN_VALUE) != 0) {
                    frame.label = i - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new ChatViewModel$special$$inlined$map$1$2$1(this, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        if (label != 0) {
            if (label != 1) {
                // This method only ever sets labels 0 and 1, so any other label means the frame is
                // not in a usable state.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // On resumption the only work left is to rethrow a failure from the downstream emit.
            // Otherwise the method finishes with Unit.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The cast requires upstream to emit PagingData, and any other value throws
            // ClassCastException here.
            PagingData filter = c_2.goto__3((PagingData) obj, new ChatRequestMapper(2, null));
            TimestampGapFunction timestampGapFunction = new TimestampGapFunction(3, null, 0);
            PagingData insertSeparators = c_2.else__3(filter, timestampGapFunction);
            // The label is set before emitting, so that if downstream suspends, the resume goes
            // straight to the label 1 branch instead of redoing both transformations.
            frame.label = 1;
            if (this.collector.emit(insertSeparators, frame) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
