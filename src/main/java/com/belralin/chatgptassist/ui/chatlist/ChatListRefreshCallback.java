/*
 * A stateless Function1 shared through INSTANCE. When its Boolean argument is true, it posts
 * EmptyHolder.INSTANCE on the EventBus channel keyed by EmptyHolder.class; when false, it posts
 * nothing.
 */
package com.belralin.chatgptassist.ui.chatlist;

import storage.EmptyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatListRefreshCallback implements Function1 {
    public static final ChatListRefreshCallback INSTANCE = new ChatListRefreshCallback();

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails unboxing with NullPointerException.
        boolean refreshed = (Boolean) obj;
        if(refreshed){
            bus.EventBus.get(EmptyHolder.class).post(EmptyHolder.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
