/*
 * Emits false on SettingsHolder.flow; CollectVisibilityLambda then hides the progress bar.
 */
package com.belralin.chatgptassist.ui.main

import settings.SettingsHolder

suspend fun ResetFlagLambda() {
    SettingsHolder.flow.emit(false)
}
