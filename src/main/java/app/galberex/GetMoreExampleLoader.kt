/*
 * Prefetches the tips language file on the IO dispatcher, then flags the view model as loading and
 * starts an ExampleLoadJob.
 */
package app.galberex

import androidx.lifecycle.viewModelScope
import app.example.loader.ExampleLoadJob
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetMoreExampleLoader(
    val modelLazy: Lazy<GetMoreExampleViewModel>
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            tipsPrefetchSuspend()
        }

        // The view model is resolved only after the prefetch completes.
        val model = modelLazy.value
        model.loading.value = true
        // launch returns at once, so load does not wait for the job to finish.
        model.viewModelScope.launch { ExampleLoadJob(model).run() }
    }
}
