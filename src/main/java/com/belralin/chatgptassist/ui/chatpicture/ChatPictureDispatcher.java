/*
 * A Function1 bound to one ChatPictureActivity and an index chosen at construction. Its invoke
 * casts the argument to the type the selected static handler expects and returns that handler's
 * result. Index 0 expects an Integer, 1 a SaveImageEvent, 2 a ShowImageEvent, and any other index
 * an ItemClickData. Pairing an index with the wrong event source therefore throws
 * ClassCastException on the first call.
 */
package com.belralin.chatgptassist.ui.chatpicture;

import com.belralin.chatgptassist.ui.chatpicture.recycleview.ItemClickData;

import storage.ShowImageEvent;
import storage.SaveImageEvent;

import kotlin.jvm.functions.Function1;

// Routes the callback to the ChatPictureActivity handler selected by index.
public final class ChatPictureDispatcher implements Function1 {
    public final int index;
    public final ChatPictureActivity activity;

    public ChatPictureDispatcher(ChatPictureActivity chatPictureActivity, int i) {
        this.index = i;
        this.activity = chatPictureActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int index=this.index;
        switch(index){
            case 0:
                return ChatPictureActivity.observeTokenState(this.activity, (Integer) obj);
            case 1:
                return ChatPictureActivity.onSaveImageEvent(this.activity, (SaveImageEvent) obj);
            case 2:
                return ChatPictureActivity.showLargeImagePreview(this.activity, (ShowImageEvent) obj);
            default:
                return ChatPictureActivity.onJumpToChatFragmentParam(this.activity, (ItemClickData) obj);
        }
    }
}
