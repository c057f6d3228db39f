package app.example.loader

import app.chat.flow.ChatCollector
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel

suspend fun GetMoreExampleViewModel.delayExamples() {
    // Collects for as long as the caller runs; the event flow never completes.
    events.collect(ChatCollector(this, 20))
}
