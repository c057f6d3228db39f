/*
 * Builds a QueryPurchasesLambda around a DispatchingCallback created with 1, then runs its
 * invokeSuspend on the IO dispatcher and suspends until it finishes.
 */
package app.startup

import app.billing.DispatchingCallback
import app.billing.QueryPurchasesLambda
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConfigLoadTask() {
    with(QueryPurchasesLambda(DispatchingCallback(1))){
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        withContext(Dispatchers.IO) {
            invokeSuspend()
        }
    }


}
