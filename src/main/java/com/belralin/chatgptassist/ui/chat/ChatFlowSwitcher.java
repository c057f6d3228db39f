/*
 * A Flow wrapper whose behaviour is fixed by an index at construction. Collecting it collects the
 * wrapped upstream flow through a collector chosen by that index, so every upstream value passes
 * through that collector before it reaches the caller's collector. Index 0 uses
 * ChatPagingMapCollector, 1 uses ForwardingCollector built with the fixed argument 22, and any
 * other value uses L_2.
 */
package com.belralin.chatgptassist.ui.chat;

import collectors.ForwardingCollector;
import app.coroutine2.Continuation2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.L_2;

public final class ChatFlowSwitcher implements Flow {
    public final int index;
    public final Flow flow;

    public ChatFlowSwitcher(Flow flow, int i) {
        this.index = i;
        this.flow = flow;
    }

    // Wraps the downstream collector according to index, then collects the upstream flow into it.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        switch (this.index) {
            case 0:
                {
                    ChatPagingMapCollector mapCollector = new ChatPagingMapCollector(flowCollector);
                    Object collect = this.flow.collect(mapCollector, continuation);
                    // If the upstream collect suspended, the suspension marker is returned so that
                    // the caller suspends as well. Any other result counts as a completed collect
                    // and is replaced by Unit.
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 1:
                {
                    // The 22 is handed unchanged to ForwardingCollector, whose code decides what
                    // it selects.
                    ForwardingCollector forwardingCollector = new ForwardingCollector(flowCollector, 22);
                    Object collect = this.flow.collect(forwardingCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            default:
                {
                    L_2 wrapper = new L_2(flowCollector);
                    Object collect = this.flow.collect(wrapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
        }
    }
}
