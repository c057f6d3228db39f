package app.galberex

import CoroutineLaunchers.CoroutineDispatchers
import CoroutineLaunchers.withContext
import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity

suspend fun ActivityTipsLoadJob(activity: GetMoreExampleActivity) {
    withContext(CoroutineDispatchers.background) {
        ActivityBindingWaiter(activity);
    };
}
