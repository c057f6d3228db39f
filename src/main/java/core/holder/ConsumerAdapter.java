/*
 * Adapts a chat event sink to the consumer interface: each accepted event is cast to a target
 * message and handed to the sink's send method.
 */
package core.holder;

import events.ChatCallback;
import events.ChatEventSink;

import sync.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final ChatEventSink consumer;

    public ConsumerAdapter(ChatEventSink consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object event) {
        ((ChatCallback) consumer).send((TargetMessage) event);
    }
}
