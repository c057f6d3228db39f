/*
 * Supplies the activity's ViewModelStore as a no-argument function, so view models got through it
 * are kept in that activity's store.
 */
package com.belralin.chatgptassist.ui.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ChatActivityViewModelsStore(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
