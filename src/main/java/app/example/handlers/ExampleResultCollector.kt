package app.example.handlers

import app.chat.flow.ChatFlowCollector
import com.belralin.chatgptassist.ui.example.ExampleActivity

suspend fun exampleResultCollector(activity: ExampleActivity, attachText: String) {
    activity.resultFlow.collect(ChatFlowCollector(1,activity,attachText))
}
