/*
 * One Function1 type serves eight ChatActivity callbacks. Each instance fixes a ChatActivity and
 * an integer at construction, and invoke casts its single argument to the type that integer's
 * handler expects before delegating to a static ChatActivity method. The handler's return value is
 * passed back unchanged as the callback result. If the invoker is built with the wrong index for a
 * callback source, the cast fails with ClassCastException at call time, not at construction.
 */
package com.belralin.chatgptassist.ui.chat;

import com.belralin.chatgptassist.popu.AssistantLongClickData;

import kotlin.jvm.functions.Function1;

import storage.RetryAnswerEvent;
import storage.SendPromptEvent;
import storage.ResendMessageEvent;
import storage.SingletonMarker;

// Routes the callback to the ChatActivity handler selected by index.
public final class ChatActivityInvoker implements Function1 {
    /**
     * Indexes 0 to 6 each select a specific handler, and any other value, including a negative
     * one, falls through to handleSingletonMarker.
     */
    public final int index;
    public final ChatActivity activity;

    public ChatActivityInvoker(ChatActivity chatActivity, int i) {
        this.index = i;
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int index =this.index;
        // Cases 1, 5 and 6 all take an Integer, so mixing up those three indexes raises no cast
        // error but quietly calls the wrong handler.
        switch(index){
            case 0:
                return ChatActivity.onAssistantLongClick(this.activity, (AssistantLongClickData) obj);
            case 1:
                return ChatActivity.handleCountChanged(this.activity, (Integer) obj);
            case 2:
                return ChatActivity.handleChatMessage(this.activity, (SendPromptEvent) obj);
            case 3:
                return ChatActivity.handleSessionData(this.activity, (ResendMessageEvent) obj);
            case 4:
                return ChatActivity.handleHistoryData(this.activity, (RetryAnswerEvent) obj);
            case 5:
                return ChatActivity.handleStatusCode(this.activity, (Integer) obj);
            case 6:
                return ChatActivity.handleProgress(this.activity, (Integer) obj);
            default:
                return ChatActivity.handleSingletonMarker(this.activity, (SingletonMarker) obj);
        }

    }
}
