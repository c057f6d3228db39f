package app.example.handlers

import app.chat.flow.ChatCollector
import com.belralin.chatgptassist.ui.example.EditActivity

suspend fun editActivityResultCollector(activity: EditActivity) {
    activity.resultFlow.collect(ChatCollector(activity,2))
}
