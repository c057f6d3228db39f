package app.example.handlers

import com.belralin.chatgptassist.ui.example.ExampleActivity

suspend fun exampleResultCollector(activity: ExampleActivity, attachText: String) {
    // As ChatFlowCollector kind 1, which cannot be built yet: a true result opens the chat.
    activity.resultFlow.collect { if (it) activity.jumpToChatActivity(attachText, 0) }
}
