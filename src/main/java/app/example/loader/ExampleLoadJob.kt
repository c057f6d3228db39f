/*
 * Runs ExampleCacheLoader.load on Dispatchers.IO so callers can start the file read from any
 * dispatcher.
 */
package app.example.loader

import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExampleLoadJob(
    private val viewModel: GetMoreExampleViewModel
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        ExampleCacheLoader(viewModel).load()
    }
}
