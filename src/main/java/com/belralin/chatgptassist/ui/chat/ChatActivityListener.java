/*
 * Adapts one ChatActivity to two listener interfaces, EasyWindow clicks and KeyboardUtils
 * soft-input changes, and forwards each event with its arguments to a static ChatActivity handler
 * that takes the activity explicitly.
 */
package com.belralin.chatgptassist.ui.chat;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.window.EasyWindow;

public final class ChatActivityListener implements EasyWindow.OnClickListener, KeyboardUtils.OnSoftInputChangedListener {
    public final ChatActivity activity;

    public ChatActivityListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(EasyWindow easyWindow, View view) {
        ChatActivity.handleWindowClick(this.activity, easyWindow, view);
    }

    @Override
    public void onSoftInputChanged(int i) {
        // The int is passed through untouched, and its meaning is defined by KeyboardUtils.
        ChatActivity.handleSoftInputChanged(this.activity, i);
    }
}
