package app.example.handlers

import com.belralin.chatgptassist.ui.example.EditActivity

suspend fun editActivityResultCollector(activity: EditActivity) {
    // As ChatCollector kind 2, which cannot be built yet: a true result opens the chat.
    activity.resultFlow.collect { if (it) activity.jumpToChatActivity(activity.binding.inputField.text.toString(), 0) }
}
