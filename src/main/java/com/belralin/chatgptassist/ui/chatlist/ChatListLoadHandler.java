package com.belralin.chatgptassist.ui.chatlist;

import Q5.h_2;

import androidx.lifecycle.ViewModelKt;

import app.chatlist.CollectSelectedIdsLambda;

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
        if ((Boolean) obj) {
            ChatListViewModel mViewModel = this.fragment.getMViewModel();
            if (mViewModel.chatMap.containsValue(1)) {
                Q5.synchronized__2.extends__3(ViewModelKt.getViewModelScope(mViewModel), h_2.for__3, null, new CollectSelectedIdsLambda(mViewModel, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
