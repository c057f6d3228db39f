/*
 * Runs ActivityBindingWaiter for the activity on the Default dispatcher and suspends the caller
 * until it returns.
 */
package app.galberex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity

suspend fun ActivityTipsLoadJob(activity: GetMoreExampleActivity) {
    withContext(Dispatchers.Default) {
        ActivityBindingWaiter(activity);
    };
}
