/*
 * A Function0 bound to one ChatPictureActivity and an index. Its invoke calls one of seven static
 * ChatPictureActivity create methods with that activity and returns whatever that method builds.
 * Indexes 0 to 5 pick specific methods, and every other value, including negatives, picks
 * createFrameLayoutTokenIsOver.
 */
package com.belralin.chatgptassist.ui.chatpicture;

import kotlin.jvm.functions.Function0;

// Routes the callback to the ChatPictureActivity factory selected by index.
public final class ChatPictureInvoker implements Function0 {
    public final int index;
    public final ChatPictureActivity activity;

    public ChatPictureInvoker(ChatPictureActivity chatPictureActivity, int i) {
        this.index = i;
        this.activity = chatPictureActivity;
    }

    @Override
    public final Object invoke() {
        int index=this.index;
        // This class keeps no result, so each invoke calls the chosen create method again.
        switch(index){
            case 0:
                return ChatPictureActivity.createModelType(this.activity);
            case 1:
                return ChatPictureActivity.createJoinIsShowAd(this.activity);
            case 2:
                return ChatPictureActivity.createJoinType(this.activity);
            case 3:
                return ChatPictureActivity.createRoomTalkType(this.activity);
            case 4:
                return ChatPictureActivity.createViewModelFactory(this.activity);
            case 5:
                return ChatPictureActivity.createImagePreviewLayout(this.activity);
            default:
                return ChatPictureActivity.createFrameLayoutTokenIsOver(this.activity);

        }

    }
}
