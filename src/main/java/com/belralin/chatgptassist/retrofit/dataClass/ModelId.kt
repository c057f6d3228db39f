/*
 * An inline value class that gives a String id its own type.
 */
package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep

@Keep
@JvmInline value class ModelId(val id: String)
