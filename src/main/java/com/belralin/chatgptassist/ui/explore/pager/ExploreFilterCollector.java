/*
 * A FlowCollector that forwards each upstream value unchanged to the wrapped collector, but only
 * if the given ExploreViewPageFragment reports isResumed at the moment that value arrives. Values
 * arriving at other times are dropped, not buffered or replayed. emit is a manual suspend state
 * machine: label 0 handles a new value, and label 1 is the resumption after the downstream emit
 * suspended.
 */
package com.belralin.chatgptassist.ui.explore.pager;

import app.coroutine2.Continuation2;
import strings.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ExploreFilterCollector implements FlowCollector {
    public final FlowCollector collector;
    public final ExploreViewPageFragment fragment;

    public ExploreFilterCollector(FlowCollector flowCollector, ExploreViewPageFragment exploreViewPageFragment) {
        this.collector = flowCollector;
        this.fragment = exploreViewPageFragment;
    }

    // Passes values downstream only while the fragment is resumed.
    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        ExploreViewPageFragment$setRvData$1$invokeSuspend$$inlined$filter$1$2$1 frame;
        // Reuse the state-machine frame when resuming, otherwise start a new one.
        resume: {
            if (continuation instanceof ExploreViewPageFragment$setRvData$1$invokeSuspend$$inlined$filter$1$2$1) {
                frame = (ExploreViewPageFragment$setRvData$1$invokeSuspend$$inlined$filter$1$2$1) continuation;
                int i = frame.label;
                // A set high bit marks re-entry, and subtracting MIN_VALUE recovers the stored
                // label. For example, MIN_VALUE + 1 yields 1.
                if ((i & Integer.MIN_VALUE) != 0) {
                    frame.label = i - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new ExploreViewPageFragment$setRvData$1$invokeSuspend$$inlined$filter$1$2$1(this, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are ever set here, so a frame with any other label is
                // rejected.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The check runs once per value. A value emitted while the fragment is paused is lost
            // even if the fragment resumes right afterwards.
            if (this.fragment.isResumed()) {
                // The label is set before emitting, so a resume after suspension neither checks
                // isResumed again nor emits the value a second time.
                frame.label = 1;
                if (this.collector.emit(obj, frame) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
