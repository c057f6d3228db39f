/*
 * A Function0 holding one ChatListFragment and an index fixed at construction. On each invoke it
 * calls one static ChatListFragment method with that fragment and returns the method's result.
 * Indexes 0 to 3 select specific methods, and every other value selects loadSelectionAnimation.
 */
package com.belralin.chatgptassist.ui.chatlist;

import kotlin.jvm.functions.Function0;

// Routes the callback to the ChatListFragment handler selected by index.
public final class ChatListFragmentInvoker implements Function0 {
    public final int index;
    public final ChatListFragment fragment;

    public ChatListFragmentInvoker(ChatListFragment chatListFragment, int i) {
        this.index = i;
        this.fragment = chatListFragment;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke recomputes the result from the fragment's state at
        // that moment.
        switch(this.index){
            case 0:
                return ChatListFragment.loadTopInAnimation(this.fragment);
            case 1:
                return ChatListFragment.jumpToChatItemAction(this.fragment);
            case 2:
                return ChatListFragment.computeTag(this.fragment);
            case 3:
                return ChatListFragment.loadNotSelectionAnimation(this.fragment);
            default:
                return ChatListFragment.loadSelectionAnimation(this.fragment);
        }
    }
}
