package app.example.loader

import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel

suspend fun GetMoreExampleViewModel.delayExamples() {
    // Collects for as long as the caller runs; the event flow never completes.
    // What the R8-merged ChatCollector does for kind 20: each load result goes to loadExamples.
    events.collect { loadExamples(it) }
}
