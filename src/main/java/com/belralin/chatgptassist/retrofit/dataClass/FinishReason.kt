package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep

/** Why the model stopped: "stop", "length", ... */
@Keep
@JvmInline value class FinishReason(val value: String)
