/*
 * A Function1 that receives a Boolean. On true it reads the fragment's ChatListViewModel, and if
 * the value 1 appears anywhere in the view model's chat map, it calls deleteConversation with an
 * empty list. On false it does nothing, and both paths return Unit.
 */
package com.belralin.chatgptassist.ui.chatlist;

import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatListLoadHandler implements Function1 {
    public final ChatListFragment fragment;

    public ChatListLoadHandler(ChatListFragment chatListFragment) {
        this.fragment = chatListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException here instead of counting as
        // false.
        if ((Boolean) obj) {
            ChatListViewModel mViewModel = this.fragment.getMViewModel();
            // The test looks at the map's values, not its keys.
            if (mViewModel.getChatMap().containsValue(1)) {
                mViewModel.deleteConversation(java.util.Collections.emptyList());
            }
        }
        return Unit.INSTANCE;
    }
}
