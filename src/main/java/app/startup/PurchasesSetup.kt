/*
 * Runs PurchasesAttributes on the IO dispatcher and suspends the caller until its calls have
 * returned.
 */
package app.startup

import com.belralin.chatgptassist.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PurchasesSetup(application: MyApplication)  = withContext(Dispatchers.IO) {
    PurchasesAttributes(application)
}
