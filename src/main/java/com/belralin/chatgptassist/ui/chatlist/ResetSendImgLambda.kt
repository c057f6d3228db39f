/*
 * Clears the fragment's send-image result by setting its flow to false.
 */
package com.belralin.chatgptassist.ui.chatlist

class ResetSendImgLambda(val fragment: ChatListFragment) {

    operator fun invoke() {
        fragment.getSendImgResultFlow().value = false
    }
}
