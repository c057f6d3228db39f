package com.belralin.chatgptassist.popu

import android.view.View

/** Event: the assistant bubble [v] of message row [roomID] was long-pressed. */
data class AssistantLongClickData(val v: View?, val roomID: Int)
