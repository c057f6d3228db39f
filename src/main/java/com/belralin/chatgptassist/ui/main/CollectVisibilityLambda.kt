/*
 * Mirrors each value emitted by SettingsHolder.flow onto the progress bar's visibility.
 */
package com.belralin.chatgptassist.ui.main

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import settings.SettingsHolder

suspend fun CollectVisibilityLambda(activity: MainActivity) {
    SettingsHolder.flow.collectLatest { isLoading ->
        activity.binding.progressBar.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }
}
